/*
 * Maps a link between a TipoAgrupamentoBem and an account code, with an optional two-letter uf and
 * a year. Changes are audited, but the linked grouping type's own history is not. Equality uses
 * only the id.
 */
package br.com.ralronex.adm.patrimonio.domain;

import java.util.UUID;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.hibernate.annotations.Formula;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;
import org.hibernate.envers.RelationTargetAuditMode;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "contatipoagrupamento")
@Audited
@Data
@ToString(exclude = "tipoAgrupamentoBem")
@EqualsAndHashCode(of = "id")
public class ContaTipoAgrupamento extends PatrimonioEntity<UUID> {

    @Id
    @Getter
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private UUID id;

    @ManyToOne
    @JoinColumn(name = "tipoagrupamentobem_id")
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private TipoAgrupamentoBem tipoAgrupamentoBem;

    @NotBlank
    @Length(max = 35)
    private String conta;

    /**
     * Hibernate fills this by running the subquery each time the entity loads, matching plano rows
     * on this row's conta and exercicio. If several rows match, max picks one description; if none
     * match, the value is null. It is read-only and not audited.
     */
    @NotAudited
    @Formula("(select max(p.descricao) from plano p where p.conta = conta and p.exercicio = exercicio)")
    private String contaDescricao;

    @Length(max = 2)
    private String uf;

    private Long exercicio;

    public ContaTipoAgrupamento() {
    }

}

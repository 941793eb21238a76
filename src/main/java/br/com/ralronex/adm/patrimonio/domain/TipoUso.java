/*
 * Persistent usage type belonging to one entidade, grouped by an enum and described by text and an
 * optional TCE code, audited by Envers. A Hibernate filter named byEntidade, once enabled on a
 * session with its parameter, restricts queries to rows whose entidade column equals that value.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.patrimonio.enums.GrupoTipoUsoEnum;
import br.com.ralronex.adm.utils.CommonDomain;

import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.annotations.Filter;
import org.hibernate.annotations.FilterDef;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.ParamDef;
import org.hibernate.envers.Audited;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "tipouso")
@EntityListeners(AuditListener.class)
@Audited
@CommonDomain
@Filter(name = "byEntidade")
@FilterDef(name = "byEntidade", defaultCondition = "entidade = :entidade",
        parameters = {@ParamDef(name = "entidade", type = "org.hibernate.type.IntegerType")})
@Data
public class TipoUso extends PatrimonioEntity<UUID> {

    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private UUID id;

    // Required, and it is the column the byEntidade filter compares against.
    @NotNull
    private Long entidade;

    // New instances default to VEICULO, so the group passes @NotNull unless explicitly cleared; it
    // is stored by constant name.
    @NotNull
    @Enumerated(EnumType.STRING)
    private GrupoTipoUsoEnum grupo = GrupoTipoUsoEnum.VEICULO;

    @NotBlank
    @Length(max = 50)
    private String descricao;

    @Length(max = 30)
    @Column(name = "codigotce")
    private String codigoTce;
}

/*
 * Maps a course record for a driver, linking a FRCurso to a FRMotorista along with start,
 * conclusion and validity dates and a note of up to 250 characters. Validation requires both
 * links. Their targets' own histories are not audited with this record. Lombok generates the
 * accessors, and toString and equality use only the id.
 */
package br.com.ralronex.adm.patrimonio.domain;

import static javax.persistence.FetchType.LAZY;

import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.utils.ChildAudited;
import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.core.metamodel.annotation.Caption;
import br.com.ralronex.core.metamodel.annotation.MetaModelIgnore;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.envers.Audited;
import org.hibernate.envers.RelationTargetAuditMode;
import org.hibernate.validator.constraints.Length;

@Entity
@Audited
@Table(name = "FR_CURSO_MOTORISTA")
@EntityListeners(AuditListener.class)
@ChildAudited(parent = FRMotorista.class)
@Getter
@Setter
@ToString(of = "id")
@EqualsAndHashCode(of = "id")
public class FRCursoMotorista extends FrotasEntity<Long> {

    @Id
    @EloSequence(sequenceName = "S_FR_CURSO_MOTORISTA_ID", applyOnMerge = true)
    @Caption("Código")
    private Long id;

    @NotNull
    @Caption("Curso")
    @JoinColumn(name = "curso")
    @ManyToOne(fetch = LAZY)
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private FRCurso curso;

    /**
     * Required back link to the driver, hidden from JSON and from the metamodel. Unlike curso it
     * has no LAZY setting, so the JPA default of eager loading applies to this ManyToOne.
     */
    @NotNull
    @ManyToOne
    @MetaModelIgnore
    @JsonIgnore
    @Caption("Código Motorista")
    @JoinColumn(name = "MOTORISTA")
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private FRMotorista motorista;

    /**
     * No check ties the three dates together, so nothing here forces dataInicio to come before
     * dataConclusao or dataValidade.
     */
    @Caption("Data de validade")
    @Column(name = "datavalidade")
    private LocalDate dataValidade;

    @Caption("Data de inicio")
    @Column(name = "datainicio")
    private LocalDate dataInicio;

    @Caption("Data de conclusão")
    @Column(name = "dataconclusao")
    private LocalDate dataConclusao;

    @Length(max = 250)
    @Caption("Observação")
    private String observacao;

    /**
     * An empty public constructor is required because JPA instantiates entities by reflection.
     */
    public FRCursoMotorista() {

    }

}

/*
 * Maps one month of an FRExercicio in fr_exercicio_mes. Each record starts in situation ABERTO and
 * holds a required month number. FRExercicio builds one of these per calendar month through
 * fromMesAndExercicio, and reads situacao and mes to find its latest open month. The owning year
 * is a back reference that JSON and toString skip.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.patrimonio.converter.FRCompetenciaSituacaoConverter;
import br.com.ralronex.adm.patrimonio.enums.CompetenciaSituacao;
import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.core.metamodel.annotation.Caption;
import br.com.ralronex.core.metamodel.annotation.ToModel;

import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.hibernate.envers.Audited;
import org.hibernate.envers.RelationTargetAuditMode;

@Entity
@Table(name = "fr_exercicio_mes")
@Data
@EntityListeners(AuditListener.class)
@Audited
@ToString(exclude = "exercicio")
@EqualsAndHashCode(of = "id")
public class FRCompetencia extends FrotasEntity<Long> {

    @Id
    @Getter
    @Column(name = "IDKEY")
    @EloSequence(sequenceName = "S_FR_EXERCICIO_MES_ID")
    private Long id;

    @Getter
    @Caption("Situação")
    @Convert(converter = FRCompetenciaSituacaoConverter.class)
    private CompetenciaSituacao situacao = CompetenciaSituacao.ABERTO;

    /**
     * Not persisted. It returns the description of the current situacao and throws
     * NullPointerException if situacao has been set to null.
     */
    @Transient
    public String getSituacaoDescricao() {
        return situacao.getDescricao();
    }

    @NotNull
    @Getter
    private Long mes;

    /**
     * FRExercicio maps its competencias list by this field, so this field owns the
     * FR_EXERCICIO_IDKEY column. It is hidden from JSON and excluded from toString so the two
     * entities do not print each other in a loop.
     */
    @ManyToOne
    @Getter
    @JoinColumn(name = "FR_EXERCICIO_IDKEY")
    @ToModel(of = "id")
    @JsonIgnore
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private FRExercicio exercicio;

    /**
     * Sets only the owner and the month. It does not add the new month to exercicio's competencias
     * list; callers must do that, as fromExercicioAndEntidade does.
     */
    public static FRCompetencia fromMesAndExercicio(Long mes, FRExercicio exercicio) {
        FRCompetencia competencia = new FRCompetencia();
        competencia.setExercicio(exercicio);
        competencia.setMes(mes);
        return competencia;
    }

    /**
     * Marked JsonIgnore so that JSON input cannot set the owning year.
     */
    @JsonIgnore
    public void setExercicio(FRExercicio exercicio) {
        this.exercicio = exercicio;
    }
}

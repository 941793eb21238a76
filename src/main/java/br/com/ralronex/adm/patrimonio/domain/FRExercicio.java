/*
 * Maps a fiscal year for an Entidade, which owns its monthly FRCompetencia rows.
 * fromExercicioAndEntidade builds a year with twelve months already attached, and
 * maiorCompetenciaAberta finds the latest month still in ABERTO. New instances start with aberto
 * TRUE and fechado FALSE. Validation requires at least one competencia and validates each one. The
 * byEntidade filter declaration matches the one on FRCentroCusto.
 */
package br.com.ralronex.adm.patrimonio.domain;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;
import static java.util.Comparator.comparingLong;
import static java.util.stream.Collectors.toList;
import static javax.persistence.FetchType.LAZY;

import br.com.ralronex.adm.patrimonio.enums.CompetenciaSituacao;
import br.com.ralronex.adm.unico.domain.Entidade;
import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.metamodel.annotation.Caption;

import java.time.Month;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.hibernate.annotations.FilterDef;
import org.hibernate.annotations.ParamDef;
import org.hibernate.envers.Audited;
import org.hibernate.envers.RelationTargetAuditMode;

@Entity
@Table(name = "fr_exercicio")
@Data
@Audited
@FilterDef(
        name = "byEntidade",
        parameters = @ParamDef(name = "entidade", type = "org.hibernate.type.IntegerType"),
        defaultCondition = "entidade = :entidade")
@ToString(of = {"id", "exercicio", "aberto"})
@EqualsAndHashCode(of = "id")
public class FRExercicio extends FrotasEntity<Long> {

    @Id
    @Column(name = "IDKEY")
    @EloSequence(sequenceName = "S_FR_EXERCICIO_ID", applyOnMerge = true)
    @Caption("Código")
    private Long id;

    @NotNull
    @Caption("Ano")
    private Long exercicio;

    @NotNull
    @ManyToOne(fetch = LAZY)
    @Caption("Entidade")
    @JoinColumn(name = "entidade")
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private Entidade entidade;

    @NotNull
    @Convert(converter = BooleanToStringConverter.class)
    @Column(name = "ABERTO")
    @Caption("Aberto")
    private Boolean aberto;

    @Convert(converter = BooleanToStringConverter.class)
    @Column(name = "FECHADO")
    @Caption("Fechado")
    private Boolean fechado;

    // With cascade ALL, saving or deleting the year does the same to its months. orphanRemoval
    // deletes a month's row once it is removed from this list. Because the list is mappedBy
    // exercicio, each added month must have its exercicio set, or the link is not stored.
    @Valid
    @NotEmpty
    @Caption("Competências")
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, mappedBy = "exercicio", fetch = LAZY)
    private List<FRCompetencia> competencias = new ArrayList<>();

    public FRExercicio(Entidade entidade, Long exercicio) {
        // Calls the no-argument constructor first, so the open and closed flags and the empty list
        // are set before entidade and exercicio are assigned.
        this();
        this.entidade = entidade;
        this.exercicio = exercicio;
    }

    public FRExercicio() {
        aberto = TRUE;
        fechado = FALSE;
        competencias = new ArrayList<>();
    }

    // Keeps only months in ABERTO and returns the one with the highest mes, or null if no month is
    // open or the list is empty. For example, if months 1 to 10 are ABERTO and 11 and 12 are not,
    // it returns month 10. comparingLong unboxes mes, so a month with a null mes throws
    // NullPointerException.
    public FRCompetencia maiorCompetenciaAberta() {
        Optional<FRCompetencia> maiorCompetencia = competencias.stream()
                .filter(competencia -> competencia.getSituacao() == CompetenciaSituacao.ABERTO)
                .max(comparingLong(FRCompetencia::getMes));
        return maiorCompetencia.orElse(null);
    }

    public static FRExercicio fromExercicioAndEntidade(Long exercicio, Entidade entidade) {
        FRExercicio novoExercicio = new FRExercicio();
        novoExercicio.setEntidade(entidade);
        novoExercicio.setExercicio(exercicio);
        // Month.values() runs from JANUARY to DECEMBER, and getValue gives 1 to 12. The result is
        // twelve competencias with mes 1 to 12, each pointing back at novoExercicio and starting
        // in ABERTO, which together satisfy the NotEmpty rule.
        novoExercicio.getCompetencias().addAll(Stream.of(Month.values())
                .map(mes -> FRCompetencia.fromMesAndExercicio((long) mes.getValue(), novoExercicio))
                .collect(toList()));
        return novoExercicio;
    }
}

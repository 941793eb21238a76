/*
 * Reads the monthly FRCompetencia periods that belong to an FRExercicio.
 */
package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.FRCompetencia;
import br.com.ralronex.adm.patrimonio.domain.FRExercicio;
import br.com.ralronex.core.repository.support.CrudRepository;

import java.util.List;
import java.util.Optional;

import org.springframework.stereotype.Repository;

@Repository
public interface FRCompetenciaRepository
        extends CrudRepository<FRCompetencia, Long> {

    /**
     * Returns every competencia of the given exercicio, ordered by mes ascending.
     */
    List<FRCompetencia> findByExercicioOrderByMes(FRExercicio exercicio);

    /**
     * Follows the path exercicio.exercicio and exercicio.entidadeId, so a caller can pass the year
     * number and entidade instead of an FRExercicio; the result is empty when nothing matches.
     */
    Optional<FRCompetencia> findByMesAndExercicioExercicioAndExercicioEntidadeId(Long mes, Long exercicio, Long entidadeId);
}

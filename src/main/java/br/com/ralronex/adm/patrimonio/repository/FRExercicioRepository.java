/*
 * Reads the FRExercicio rows of an entidade, by open flag or by year number.
 */
package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.FRExercicio;
import br.com.ralronex.core.repository.support.CrudRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface FRExercicioRepository
        extends CrudRepository<FRExercicio, Long> {

    /**
     * Only open exercicios (aberto true), newest year first.
     */
    List<FRExercicio> findByEntidadeIdAndAbertoTrueOrderByExercicioDesc(Long entidadeId);

    /**
     * Returns null when the entidade has no exercicio for that year.
     */
    FRExercicio findByExercicioAndEntidadeId(Long exercicio, Long entidadeId);

    Boolean existsByExercicioAndEntidadeId(Long exercicio, Long entidadeId);

    /**
     * Returns the exercicio with the highest year among those whose aberto equals the argument, or
     * null when none does.
     */
    FRExercicio findTopByAbertoAndEntidadeIdOrderByExercicioDesc(Boolean aberto, Long entidadeId);

}

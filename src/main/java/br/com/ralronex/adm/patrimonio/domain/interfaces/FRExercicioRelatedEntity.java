package br.com.ralronex.adm.patrimonio.domain.interfaces;

import br.com.ralronex.adm.patrimonio.domain.FRExercicio;
import br.com.ralronex.core.domain.support.EloEntity;

import java.io.Serializable;
import java.time.LocalDate;

/**
 * Interface que deve ser implementada por entidades que possuem exercício
 *
 * @param <K> Tipo do identificador da entidade
 */
public interface FRExercicioRelatedEntity<K extends Serializable> extends EloEntity<K> {

    /**
     * Retorna o objeto referente ao Exercício que a entidade está atrelada.
     */
    FRExercicio getExercicio();

    /**
     * Define o Exercício que a entidade está atrelada.
     */
    void setExercicio(FRExercicio exercicio);

    /**
     * Retorna a data da realização da entidade.
     */
    LocalDate getData();
}

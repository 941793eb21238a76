/*
 * Contract for an entity with a read-only id plus a readable and writable EloEntity reference and
 * Campo.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.core.domain.support.EloEntity;

import java.io.Serializable;

/**
 * E must be Serializable because it types the EloEntity reference.
 */
public interface RespostaEntity<I, E extends Serializable> {
    I getId();

    EloEntity<E> getReferencia();

    void setReferencia(EloEntity<E> referencia);

    Campo getCampo();

    void setCampo(Campo campo);
}

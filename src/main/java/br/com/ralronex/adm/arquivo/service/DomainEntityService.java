/*
 * Lets the generic resource load a parent entity of type T by its id.
 */
package br.com.ralronex.adm.arquivo.service;

import br.com.ralronex.adm.arquivo.domain.DomainEntity;

public interface DomainEntityService<T extends DomainEntity<I>, I> {

    T findByDomainEntityId(I id);
}

package br.com.ralronex.core.service.support;

import br.com.ralronex.core.repository.support.CrudRepository;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.transaction.annotation.Transactional;

/**
 * Reads and writes one entity type; every save passes {@link #beforeSave} first.
 */
public abstract class CrudService<E, ID> extends ReadOnlyService<E, ID> {

    public CrudRepository<E, ID> getCrudRepository() {
        return (CrudRepository<E, ID>) getRepository();
    }

    /**
     * Checks and completes the entity before it is saved; refuses it by throwing.
     */
    protected void beforeSave(E entity, Authentication authentication) {
    }

    @Transactional
    public E save(E entity) {
        beforeSave(entity, SecurityContextHolder.getContext().getAuthentication());
        return getCrudRepository().save(entity);
    }

    /**
     * Saves the entity over the one with this id; 404 when there is none.
     */
    @Transactional
    public E update(ID id, E entity) {
        findOne(id);
        return save(entity);
    }

    @Transactional
    public void delete(ID id) {
        getCrudRepository().delete(findOne(id));
    }
}

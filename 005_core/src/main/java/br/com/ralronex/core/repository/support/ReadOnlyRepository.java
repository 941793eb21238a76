package br.com.ralronex.core.repository.support;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * The repository a {@link br.com.ralronex.core.service.support.ReadOnlyService} reads through.
 */
@NoRepositoryBean
public interface ReadOnlyRepository<E, ID> extends JpaRepository<E, ID>, JpaSpecificationExecutor<E> {

    /**
     * The entity with this id, or null.
     */
    default E findOne(ID id) {
        return findById(id).orElse(null);
    }
}

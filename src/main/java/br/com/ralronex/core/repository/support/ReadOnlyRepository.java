package br.com.ralronex.core.repository.support;

import br.com.ralronex.core.exception.RestException;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * The repository a {@link br.com.ralronex.core.service.support.ReadOnlyService} reads through.
 */
@NoRepositoryBean
public interface ReadOnlyRepository<E, ID> extends JpaRepository<E, ID>, JpaSpecificationExecutor<E> {

    /**
     * The entity with this id; 404 when there is none.
     */
    default E findOne(ID id) {
        return findById(id).orElseThrow(RestException::notFound);
    }
}

package br.com.ralronex.core.repository.support;

import org.springframework.data.repository.NoRepositoryBean;

/**
 * The repository a {@link br.com.ralronex.core.service.support.CrudService} writes through.
 */
@NoRepositoryBean
public interface CrudRepository<E, ID> extends ReadOnlyRepository<E, ID> {
}

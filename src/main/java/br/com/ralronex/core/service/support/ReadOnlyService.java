package br.com.ralronex.core.service.support;

import br.com.ralronex.core.exception.RestException;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;
import br.com.ralronex.core.rsql.RsqlSpecification;

import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.transaction.annotation.Transactional;

/**
 * Reads one entity type: by id and by an RSQL search, always narrowed by
 * {@link #defaultSearchFilter()}.
 */
@Transactional(readOnly = true)
public abstract class ReadOnlyService<E, ID> {

    @Autowired
    private ReadOnlyRepository<E, ID> repository;

    @PersistenceContext
    private EntityManager entityManager;

    public ReadOnlyRepository<E, ID> getRepository() {
        return repository;
    }

    /**
     * The entity with this id; 404 when there is none.
     */
    public E findOne(ID id) {
        return getRepository().findById(id).orElseThrow(RestException::notFound);
    }

    /**
     * An RSQL filter every search of this service must also meet.
     */
    public Optional<String> defaultSearchFilter() {
        return Optional.empty();
    }

    public Page<E> findAll(String search, Pageable pageable) {
        String filter = Stream.of(defaultSearchFilter().orElse(null), search)
                .filter(StringUtils::isNotBlank)
                .map(part -> "(" + part + ")")
                .collect(Collectors.joining(";"));
        return getRepository().findAll(new RsqlSpecification<E>(entityManager, filter), pageable);
    }
}

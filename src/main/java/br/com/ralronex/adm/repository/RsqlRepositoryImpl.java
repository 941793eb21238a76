/*
 * Base repository that adds RSQL-string search and count-free slice paging on top of
 * SimpleJpaRepository. A blank search falls back to unfiltered queries; otherwise the string
 * becomes an RsqlSpecification. Page results use the inherited findAll, which runs a count query,
 * while slices use findSlice, which fetches one extra row instead.
 */
package br.com.ralronex.adm.repository;

import br.com.ralronex.adm.exception.RegistroNaoEncontradoException;
import br.com.ralronex.adm.rsql.RsqlSpecification;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Slice;
import org.springframework.data.domain.SliceImpl;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.repository.support.JpaEntityInformation;
import org.springframework.data.jpa.repository.support.SimpleJpaRepository;

public class RsqlRepositoryImpl<T, I> extends SimpleJpaRepository<T, I> implements RsqlRepository<T, I> {

    private final EntityManager entityManager;

    private final JpaEntityInformation<T, ?> entityInformation;

    public RsqlRepositoryImpl(JpaEntityInformation<T, ?> entityInformation, EntityManager entityManager) {
        super(entityInformation, entityManager);
        this.entityInformation = entityInformation;
        this.entityManager = entityManager;
    }

    @Override
    public Slice<T> findSlice(Specification<T> specification, Pageable pageable) {
        // getQuery applies the specification and the pageable's sort; offset and limit are set
        // below.
        TypedQuery<T> query = getQuery(specification, pageable);
        if (pageable.isUnpaged()) {
            // When unpaged, every matching row is returned in a single slice.
            return new SliceImpl<>(query.getResultList());
        }

        // busca um registro a mais para saber se existe proxima pagina, sem executar count
        query.setFirstResult((int) pageable.getOffset());
        // Example: page 2 with size 10 gives offset 20 and at most 11 rows. If 11 come back,
        // hasNext is true and only the first 10 are kept; 10 or fewer rows mean this is the last
        // page.
        query.setMaxResults(pageable.getPageSize() + 1);

        List<T> results = query.getResultList();
        boolean hasNext = results.size() > pageable.getPageSize();
        return new SliceImpl<>(hasNext ? results.subList(0, pageable.getPageSize()) : results, pageable, hasNext);
    }

    /**
     * Shared by both public RSQL methods. With isSlice false the value is really a Page, which
     * findByRsql casts back.
     */
    private Slice<T> findByRsql(String search, Pageable pageable, boolean isSlice) {
        if (StringUtils.isBlank(search)) {
            return isSlice ? this.findSlice(Specification.where(null), pageable) : super.findAll(pageable);
        }

        final Specification<T> specification = Specification.where(new RsqlSpecification<>(entityManager, search));
        return isSlice ? this.findSlice(specification, pageable) : this.findAll(specification, pageable);
    }

    @Override
    public Page<T> findByRsql(String search, Pageable pageable) {
        return (Page<T>) findByRsql(search, pageable, false);
    }

    @Override
    public Slice<T> findSliceByRsql(String search, Pageable pageable) {
        return findByRsql(search, pageable, true);
    }

    @Override
    public T findByIdThrow(I id) {
        // When no row matches, this throws RegistroNaoEncontradoException built from the entity's
        // Java type and the id as text.
        return super.findById(id).orElseThrow(() -> new RegistroNaoEncontradoException(entityInformation.getJavaType(), id.toString()));
    }
}

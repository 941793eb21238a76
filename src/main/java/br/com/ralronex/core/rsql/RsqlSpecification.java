package br.com.ralronex.core.rsql;

import javax.persistence.EntityManager;

/**
 * An RSQL filter as a Specification; {@link #createWithNewFilter(String)} gives a copy with
 * another filter instead of changing this one.
 */
public class RsqlSpecification<T> extends br.com.ralronex.adm.rsql.RsqlSpecification<T> {

    private final transient EntityManager entityManager;

    public RsqlSpecification(EntityManager entityManager, String rsqlFilter) {
        super(entityManager, rsqlFilter);
        this.entityManager = entityManager;
    }

    public RsqlSpecification<T> createWithNewFilter(String rsqlFilter) {
        return new RsqlSpecification<>(entityManager, rsqlFilter);
    }
}

/*
 * Wraps a JPA specification so that, besides its own predicate, the query is sorted by the
 * database function word_similarity between one attribute and a search word, with the most similar
 * rows first.
 */
package br.com.ralronex.adm.utils;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

public class SpecificationWithOrderBySimilarity<T> implements Specification<T> {
    private final Specification<T> originalSpec;
    private final String field;
    private final String word;

    public SpecificationWithOrderBySimilarity(Specification<T> originalSpec, String field, String word) {
	this.originalSpec = originalSpec;
	this.field = field;
	this.word = word;
    }

    @Override
    public Predicate toPredicate(Root<T> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
	// CriteriaQuery.orderBy replaces any ordering set earlier on the query. field must name an
	// attribute of the root entity, or root.get fails.
	query.orderBy(cb.desc(cb.function("word_similarity", Double.class, root.get(field), cb.literal(word))));
	return originalSpec.toPredicate(root, query, cb);
    }
}

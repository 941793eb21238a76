package br.com.ralronex.core.rsql.predicates;

import com.github.tennaito.rsql.parser.ast.ComparisonOperatorProxy;

import javax.persistence.EntityManager;
import javax.persistence.criteria.Expression;
import javax.persistence.criteria.Predicate;

/**
 * A comparison the RSQL visitor builds itself, instead of the library's, when it accepts the
 * selector's path, the operator and the argument.
 */
public interface ComparisonPredicateComposite<T> {

    boolean accept(Expression<?> path, ComparisonOperatorProxy operator, String argument);

    Predicate create(Expression<?> path, String argument, EntityManager entityManager);
}

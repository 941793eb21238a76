/*
 * Create relies on accept having passed first, because it casts the path to a text expression;
 * pattern is the hook a subclass overrides to reshape the LIKE argument.
 */
package br.com.ralronex.core.rsql.predicates;

import br.com.ralronex.core.utils.StringUtils;

import com.github.tennaito.rsql.parser.ast.ComparisonOperatorProxy;

import java.util.Locale;

import javax.persistence.EntityManager;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Expression;
import javax.persistence.criteria.Predicate;

/**
 * A text {@code ==} with {@code *} wildcards that ignores accents and case on both sides:
 * {@code nome==*maringa*} finds "Maringá". The column goes through the database function
 * {@code unaccent}.
 */
public class EqualStringUnaccent implements ComparisonPredicateComposite<String> {

    public static EqualStringUnaccent create() {
        return new EqualStringUnaccent();
    }

    @Override
    public boolean accept(Expression<?> path, ComparisonOperatorProxy operator, String argument) {
        // Only an == on a String path whose argument has at least one * takes this route, so
        // "maringa" without a star keeps the plain comparison.
        return operator == ComparisonOperatorProxy.EQUAL && String.class.equals(path.getJavaType())
                && argument != null && argument.contains("*");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Predicate create(Expression<?> path, String argument, EntityManager entityManager) {
        CriteriaBuilder cb = entityManager.getCriteriaBuilder();
        // Lower wraps unaccent so the column takes the same form the pattern is given.
        Expression<String> column = cb.lower(cb.function("unaccent", String.class, (Expression<String>) path));
        return cb.like(column, pattern(argument));
    }

    protected String pattern(String argument) {
        // Example: "*Maringá*" becomes "*Maringa*", then "*maringa*", then "%maringa%".
        return StringUtils.retiraAcentos(argument).toLowerCase(Locale.ROOT).replace('*', '%');
    }
}

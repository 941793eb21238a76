package br.com.ralronex.core.rsql.predicates;

import com.github.tennaito.rsql.parser.ast.ComparisonOperatorProxy;

import javax.persistence.criteria.Expression;

/**
 * A text {@code ==} with {@code *} wildcards and spaces: every space also matches any text, so
 * {@code nome=="*joao silva*"} finds "João da Silva". Accents and case are ignored as in
 * {@link EqualStringUnaccent}.
 */
public class EqualStringWithSpaceAndLikeWildcard extends EqualStringUnaccent {

    public static EqualStringWithSpaceAndLikeWildcard create() {
        return new EqualStringWithSpaceAndLikeWildcard();
    }

    @Override
    public boolean accept(Expression<?> path, ComparisonOperatorProxy operator, String argument) {
        return super.accept(path, operator, argument) && argument.trim().contains(" ");
    }

    @Override
    protected String pattern(String argument) {
        return super.pattern(argument.trim()).replaceAll("\\s+", "%");
    }
}

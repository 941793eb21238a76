/*
 * Turns a nullable boolean filter and an RSQL comparison operator into a JPA specification or its
 * negation.
 */
package br.com.ralronex.adm.utils;

import cz.jirutka.rsql.parser.ast.ComparisonOperator;
import cz.jirutka.rsql.parser.ast.RSQLOperators;

import java.util.Objects;

import org.springframework.data.jpa.domain.Specification;

public class SpecificationUtils {

    /**
     * Keeps the specification when the filter equals whether the operator is EQUAL, and negates it
     * otherwise. True with == keeps it, false with == or true with != negates it, and false with
     * != keeps it. A null filter yields null.
     */
    public static <T> Specification<T> fromBooleanFilter(Boolean filter, ComparisonOperator operator, Specification<T> specification) {
        Boolean isIgual = RSQLOperators.EQUAL.equals(operator);
        if (Objects.isNull(filter)) {
            return null;
        }
        return isIgual.equals(filter) ? specification : Specification.not(specification);
    }

}

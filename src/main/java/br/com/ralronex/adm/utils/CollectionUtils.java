/*
 * Null-safe emptiness checks for collections: a null collection counts as empty.
 */
package br.com.ralronex.adm.utils;

import java.util.Collection;
import java.util.Objects;

public final class CollectionUtils {

    private CollectionUtils() {}

    /**
     * Returns a boxed Boolean that is never null.
     */
    public static Boolean isEmpty(final Collection<?> collection) {
        return Objects.isNull(collection) || collection.isEmpty();
    }

    public static Boolean isNotEmpty(final Collection<?> collection) {
        return Objects.nonNull(collection) && !collection.isEmpty();
    }
}

/*
 * Handles the values that CharsetConverterUtils must not walk field by field: strings and RSQL
 * specifications are sanitized with CharsetConverterUtils.handleString, and Pageable and Sort are
 * passed through unchanged. isSpecial decides whether a value takes this path and handleSpecial
 * processes it; every replacement is logged with the entity name.
 */
package br.com.ralronex.adm.utils;

import br.com.ralronex.core.rsql.RsqlSpecification;

import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

import lombok.extern.slf4j.Slf4j;

import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;

@Slf4j
@SuppressWarnings("unchecked")
public final class CharsetConverterSpecialUtils {

    /**
     * Keyed by exact runtime class; handleSpecial looks functions up with getClass, so a subclass
     * of a registered type gets no function.
     */
    private static final Map<Class<?>, BiFunction<Object, String, Object>> SPECIAL_FUNCTIONS;
    /**
     * Matched with isInstance, so subclasses and implementations count; these are reported as
     * special but returned unchanged.
     */
    private static final Set<Class<?>> IGNORED_CLASSES;

    static {
        SPECIAL_FUNCTIONS = new ConcurrentHashMap<>();
        IGNORED_CLASSES = Set.of(Pageable.class, Sort.class);

        SPECIAL_FUNCTIONS.put(String.class, (value, entityName) -> handleString((String) value, entityName));

        SPECIAL_FUNCTIONS.put(
                RsqlSpecification.class,
                (value, entityName) -> handleRsqlSpecification((RsqlSpecification<?>) value, entityName)
        );

        SPECIAL_FUNCTIONS.put(
                br.com.ralronex.adm.rsql.RsqlSpecification.class,
                (value, entityName) -> handleRsqlSpecification((br.com.ralronex.adm.rsql.RsqlSpecification<?>) value, entityName)
        );
    }

    private CharsetConverterSpecialUtils() {

    }

    private static void doLog(final String entityName, final String kind, final String oldStr, final String newStr) {
        log.info(
                "{} - Precisou substituir {} \"{}\" por \"{}\"",
                entityName, kind, oldStr, newStr
        );
    }

    public static boolean isSpecial(final Object o) {
        if (Objects.isNull(o)) {
            // Null is special so that callers stop at it; handleSpecial then returns null as it
            // is.
            return true;
        }

        return SPECIAL_FUNCTIONS.containsKey(o.getClass())
                || IGNORED_CLASSES.stream().anyMatch(ignored -> ignored.isInstance(o));
    }

    public static Object handleSpecial(
            final Object o,
            final String entityName
    ) {
        if (Objects.isNull(o)) {
            return o;
        }

        Class<?> entityClass = o.getClass();

        // An ignored class reaches this point with no function and falls through to be returned
        // unchanged.
        if (SPECIAL_FUNCTIONS.containsKey(entityClass)) {
            return SPECIAL_FUNCTIONS.get(entityClass).apply(o, entityName);
        }

        log.debug("{} - Não precisou processar {}", entityName, entityClass.getSimpleName());
        return o;
    }

    private static String handleString(
            final String oldStr,
            final String entityName
    ) {
        var newStr = CharsetConverterUtils.handleString(oldStr);

        // Returns the original instance when sanitizing changes nothing, so callers comparing by
        // equals see no change.
        if (!Objects.equals(oldStr, newStr)) {
            doLog(entityName, "Texto", oldStr, newStr);
            return newStr;
        }

        return oldStr;
    }

    /**
     * This RSQL type is not modified: a changed filter yields a new specification from
     * createWithNewFilter, and an unchanged one returns the same instance.
     */
    private static <T> Object handleRsqlSpecification(
            final RsqlSpecification<T> rsqlSpecification,
            final String entityName
    ) {
        String oldFilter = rsqlSpecification.getRsqlFilter();
        String newFilter = CharsetConverterUtils.handleString(oldFilter);

        if (Objects.equals(newFilter, rsqlSpecification.getRsqlFilter())) {
            return rsqlSpecification;
        }

        doLog(entityName, "RSQL", oldFilter, newFilter);

        return rsqlSpecification.createWithNewFilter(newFilter);
    }

    /**
     * This RSQL type is updated in place with setRsqlFilter, and the same instance is always
     * returned.
     */
    private static <T> Object handleRsqlSpecification(
            final br.com.ralronex.adm.rsql.RsqlSpecification<T> rsqlSpecification,
            final String entityName
    ) {
        String oldFilter = rsqlSpecification.getRsqlFilter();
        String newFilter = CharsetConverterUtils.handleString(oldFilter);

        if (!Objects.equals(newFilter, rsqlSpecification.getRsqlFilter())) {
            doLog(entityName, "RSQL", oldFilter, newFilter);
            rsqlSpecification.setRsqlFilter(newFilter);
        }

        return rsqlSpecification;
    }

}

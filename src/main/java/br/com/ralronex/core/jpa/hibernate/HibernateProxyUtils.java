/*
 * Walks an entity graph depth-first from a root, replacing Hibernate proxies by their real objects
 * and forcing lazy collections to load. initializeProxys starts the walk with an identity-based
 * visited set at depth 0; initialize unproxies each value, recurses into the fields of entities
 * and embeddables, and writes a field back only when its object changed.
 */
package br.com.ralronex.core.jpa.hibernate;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import javax.persistence.Embeddable;
import javax.persistence.Entity;
import javax.persistence.EntityManager;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.hibernate.Hibernate;

/**
 * Replaces the lazy proxies of an entity graph by the loaded objects, so that the graph can be
 * written as JSON.
 */
public final class HibernateProxyUtils {

    /**
     * The root is depth 0, so fields are walked on depths 0 to 3; an object reached at depth 4 is
     * unproxied but its own fields are left as they are.
     */
    private static final int MAX_DEPTH = 3;

    private HibernateProxyUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T initializeProxys(T object, EntityManager em) {
        // Identity rather than equals decides revisits, so cycles stop and two distinct objects
        // that compare equal are each walked.
        return (T) initialize(object, Collections.newSetFromMap(new IdentityHashMap<>()), 0);
    }

    private static Object initialize(Object object, Set<Object> visited, int depth) {
        if (object == null) {
            return null;
        }
        Object real = Hibernate.unproxy(object);
        // Non-model values such as strings or dates are returned unproxied without being walked;
        // visited.add returns false for an object already seen, which ends cycles.
        if (depth > MAX_DEPTH || !isModel(real.getClass()) || !visited.add(real)) {
            return real;
        }
        for (Field field : FieldUtils.getAllFieldsList(real.getClass())) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(real);
                // The collection is loaded in place and its elements walked, but elements are
                // never written back into it.
                if (value instanceof Collection<?> collection) {
                    Hibernate.initialize(collection);
                    collection.forEach(element -> initialize(element, visited, depth + 1));
                } else if (value != null) {
                    Object loaded = initialize(value, visited, depth + 1);
                    // Only written when unproxying produced a different object, so plain
                    // references are never reassigned.
                    if (loaded != value) {
                        field.set(real, loaded);
                    }
                }
            } catch (IllegalAccessException | RuntimeException e) {
                // a field that cannot be read or loaded stays as it is
            }
        }
        return real;
    }

    private static boolean isModel(Class<?> type) {
        return type.isAnnotationPresent(Entity.class) || type.isAnnotationPresent(Embeddable.class);
    }
}

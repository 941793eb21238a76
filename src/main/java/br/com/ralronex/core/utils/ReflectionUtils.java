/*
 * Finds generic type arguments and bean accessors by reflection, throwing IllegalArgumentException
 * with the class name when nothing is found instead of returning null. The one-argument
 * getClassParameterizedType looks at generic interfaces first and falls back to the indexed
 * version, which walks superclasses and resolves through Spring's ResolvableType.
 */
package br.com.ralronex.core.utils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.ResolvableType;

public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * The first type argument of the first generic interface or superclass of the class, e.g. the
     * domain type of a repository interface.
     */
    public static <T> Class<T> getClassParameterizedType(Class<?> clazz) {
        Optional<Type> generic = Arrays.stream(clazz.getGenericInterfaces())
                .filter(ParameterizedType.class::isInstance)
                .findFirst();
        // No parameterized interface, e.g. a class that only extends a generic base: use argument
        // 0 of the superclass.
        if (generic.isEmpty()) {
            return getClassParameterizedType(clazz, 0);
        }
        // Only the first parameterized interface counts; for an interface extending
        // JpaRepository<Cliente, Long> this yields Cliente.
        return asClass(((ParameterizedType) generic.get()).getActualTypeArguments()[0], clazz);
    }

    /**
     * The type argument at the index of the generic superclass the class extends, walking up while
     * a superclass is not parameterized (as with CGLIB subclasses).
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getClassParameterizedType(Class<?> clazz, int index) {
        Class<?> current = clazz;
        // Stops at the first class whose direct superclass carries type arguments; reaching Object
        // gives a null superclass, which ends the walk.
        while (current != null && !(current.getGenericSuperclass() instanceof ParameterizedType)) {
            current = current.getSuperclass();
        }
        if (current == null) {
            throw new IllegalArgumentException("A classe " + clazz.getName() + " não declara tipos genéricos");
        }
        // getSuperType is that parameterized superclass; resolve gives null when the argument at
        // the index is not bound to a class.
        Class<?> resolved = ResolvableType.forClass(current).getSuperType().getGeneric(index).resolve();
        if (resolved == null) {
            throw new IllegalArgumentException("Não foi possível resolver o tipo genérico " + index + " de " + clazz.getName());
        }
        return (Class<T>) resolved;
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> asClass(Type type, Class<?> owner) {
        // A plain class is returned as is; a parameterized argument such as List<String> gives its
        // raw class List.
        if (type instanceof Class<?> c) {
            return (Class<T>) c;
        }
        if (type instanceof ParameterizedType p) {
            return (Class<T>) p.getRawType();
        }
        // Type variables and wildcards end here.
        throw new IllegalArgumentException("Não foi possível resolver o tipo genérico de " + owner.getName());
    }

    public static Method getSetterMethod(Class<?> clazz, String field, Class<?> type) {
        // Looks for set plus the capitalised field taking exactly this parameter type, searching
        // superclasses too.
        Method method = org.springframework.util.ReflectionUtils.findMethod(clazz, "set" + StringUtils.capitalize(field), type);
        if (method == null) {
            throw new IllegalArgumentException("Setter de " + field + " não encontrado em " + clazz.getName());
        }
        return method;
    }

    public static Method getGetterMethod(Class<?> clazz, String field) {
        // Tries getX before isX, so with both present getX wins; only methods without parameters
        // match.
        Method method = Optional.ofNullable(org.springframework.util.ReflectionUtils.findMethod(clazz, "get" + StringUtils.capitalize(field)))
                .orElseGet(() -> org.springframework.util.ReflectionUtils.findMethod(clazz, "is" + StringUtils.capitalize(field)));
        if (method == null) {
            throw new IllegalArgumentException("Getter de " + field + " não encontrado em " + clazz.getName());
        }
        return method;
    }
}

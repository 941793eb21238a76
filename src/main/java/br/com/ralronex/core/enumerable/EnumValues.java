package br.com.ralronex.core.enumerable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;

/**
 * The constants of an enum keyed by their code, in declaration order.
 */
public class EnumValues<E, K> extends LinkedHashMap<K, EnumValue<E, K>> {

    private static final long serialVersionUID = 1L;

    public void add(K key, EnumValue<E, K> value) {
        put(key, value);
    }

    public List<EnumValue<E, K>> getListValues() {
        return new ArrayList<>(values());
    }

    /**
     * The constant with this code; null for a null or unknown code.
     */
    public E getEnum(K key) {
        return Optional.ofNullable(key).map(this::get).map(EnumValue::getEnumValue).orElse(null);
    }
}

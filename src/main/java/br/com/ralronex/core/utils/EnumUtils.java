/*
 * Builds lookup tables of coded enums from their constants.
 */
package br.com.ralronex.core.utils;

import br.com.ralronex.core.enumerable.EnumConverter;
import br.com.ralronex.core.enumerable.EnumValue;
import br.com.ralronex.core.enumerable.EnumValues;

public final class EnumUtils {

    private EnumUtils() {
    }

    /**
     * Walks the constants in declaration order and adds each under its code with code, description
     * and constant; a repeated code is handled by EnumValues.add.
     */
    public static <E extends Enum<E> & EnumConverter<E, K>, K> EnumValues<E, K> getEnumValuesMap(Class<E> enumClass) {
        EnumValues<E, K> values = new EnumValues<>();
        for (E constant : enumClass.getEnumConstants()) {
            values.add(constant.getValue(), new EnumValue<>(constant.getValue(), constant.getDescricao(), constant));
        }
        return values;
    }
}

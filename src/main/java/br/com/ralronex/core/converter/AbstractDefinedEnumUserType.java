package br.com.ralronex.core.converter;

import br.com.ralronex.core.enumerable.EnumConverter;
import br.com.ralronex.core.utils.ReflectionUtils;

import java.util.Arrays;
import java.util.Objects;

import javax.persistence.AttributeConverter;

/**
 * Stores an {@link EnumConverter} enum by its code. The enum class is the first type argument of
 * the subclass's superclass; null maps to null both ways, an unknown code to null.
 */
public abstract class AbstractDefinedEnumUserType<E extends Enum<E> & EnumConverter<E, K>, K> implements AttributeConverter<E, K> {

    protected Class<E> getEnumClass() {
        return ReflectionUtils.getClassParameterizedType(getClass(), 0);
    }

    @Override
    public K convertToDatabaseColumn(E attribute) {
        return attribute == null ? null : attribute.getValue();
    }

    @Override
    public E convertToEntityAttribute(K dbData) {
        if (dbData == null) {
            return null;
        }
        return Arrays.stream(getEnumClass().getEnumConstants())
                .filter(constant -> Objects.equals(constant.getValue(), dbData))
                .findFirst()
                .orElse(null);
    }
}

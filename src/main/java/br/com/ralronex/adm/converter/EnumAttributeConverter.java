package br.com.ralronex.adm.converter;

import br.com.ralronex.core.converter.AbstractDefinedEnumUserType;
import br.com.ralronex.core.enumerable.EnumConverter;

/**
 * Stores an {@link EnumConverter} enum by its code, as {@link AbstractDefinedEnumUserType} does,
 * for the enum class the subclass names.
 */
public abstract class EnumAttributeConverter<E extends Enum<E> & EnumConverter<E, K>, K> extends AbstractDefinedEnumUserType<E, K> {

    @Override
    protected abstract Class<E> getEnumClass();
}

/*
 * Lets JPA store CategoriaCnhEnum attributes as String columns, and autoApply = true makes the
 * provider use it for every attribute of that type without an explicit @Convert. The conversion
 * itself is inherited from EnumAttributeConverter, and getEnumClass tells it which enum it works
 * on.
 */
package br.com.ralronex.adm.patrimonio.converter;

import br.com.ralronex.adm.converter.EnumAttributeConverter;
import br.com.ralronex.adm.patrimonio.enums.CategoriaCnhEnum;

import javax.persistence.Converter;

/**
 * Converter {@link CategoriaCnhEnum}.
 *
 */
@Converter(autoApply = true)
public class CategoriaCnhConverter extends EnumAttributeConverter<CategoriaCnhEnum, String> {

    protected Class<CategoriaCnhEnum> getEnumClass() {
        return CategoriaCnhEnum.class;
    }

}

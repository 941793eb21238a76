/*
 * Enum of person kinds, FISICA coded "F" and JURIDICA "J", each with a display descricao;
 * fromValue turns a stored code back into its constant through the VALUES table EnumUtils builds
 * from the class.
 */
package br.com.ralronex.core.enumerable.common;

import br.com.ralronex.core.enumerable.EnumConverter;
import br.com.ralronex.core.enumerable.EnumValues;
import br.com.ralronex.core.utils.EnumUtils;

public enum TipoPessoa implements EnumConverter<TipoPessoa, String> {

    FISICA("F", "Física"),

    JURIDICA("J", "Jurídica");

    /**
     * Initialized after both constants exist, because enum static fields run after the constants,
     * so the table sees FISICA and JURIDICA.
     */
    private static final EnumValues<TipoPessoa, String> VALUES = EnumUtils.getEnumValuesMap(TipoPessoa.class);

    private final String value;

    private final String descricao;

    TipoPessoa(String value, String descricao) {
        this.value = value;
        this.descricao = descricao;
    }

    public static TipoPessoa fromValue(String value) {
        return VALUES.getEnum(value);
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}

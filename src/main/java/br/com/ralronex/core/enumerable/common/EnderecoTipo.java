/*
 * Enum of two address kinds, each carrying a one-letter stored code and a display descricao;
 * fromValue maps a stored code back to its constant through the VALUES table that EnumUtils builds
 * once from the class.
 */
package br.com.ralronex.core.enumerable.common;

import br.com.ralronex.core.enumerable.EnumConverter;
import br.com.ralronex.core.enumerable.EnumValues;
import br.com.ralronex.core.utils.EnumUtils;

public enum EnderecoTipo implements EnumConverter<EnderecoTipo, String> {

    RESIDENCIAL("R", "Residencial"),

    COMERCIAL("C", "Comercial");

    /**
     * Enum statics are set only after all constants exist, so the table can be built from the
     * complete set of constants.
     */
    private static final EnumValues<EnderecoTipo, String> VALUES = EnumUtils.getEnumValuesMap(EnderecoTipo.class);

    private final String value;

    private final String descricao;

    EnderecoTipo(String value, String descricao) {
        this.value = value;
        this.descricao = descricao;
    }

    public static EnderecoTipo fromValue(String value) {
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

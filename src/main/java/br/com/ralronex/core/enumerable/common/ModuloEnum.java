/*
 * Enum of two modules whose value is the constant's own name, e.g. "MODULO_FROTAS", with descricao
 * as the label shown; there is no lookup table here.
 */
package br.com.ralronex.core.enumerable.common;

import br.com.ralronex.core.enumerable.EnumConverter;

public enum ModuloEnum implements EnumConverter<ModuloEnum, String> {

    MODULO_ALMOXARIFADO("Almoxarifado"),

    MODULO_FROTAS("Frotas");

    private final String descricao;

    ModuloEnum(String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getValue() {
        return name();
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}

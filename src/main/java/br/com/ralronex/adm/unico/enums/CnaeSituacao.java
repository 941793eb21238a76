/*
 * Enumerates three situations, each with a one-letter code and a display description. Jackson
 * writes a constant as its code through getValue and reads it back through fromValue, which looks
 * the code up in VALUES, so JSON carries "A", "P" or "V" rather than constant names.
 */
package br.com.ralronex.adm.unico.enums;

import br.com.ralronex.core.enumerable.EnumConverter;
import br.com.ralronex.core.enumerable.EnumValues;
import br.com.ralronex.core.utils.EnumUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum CnaeSituacao implements EnumConverter<CnaeSituacao, String> {

    AMBIGUA("A", "Ambígua"),

    PERMITIDA("P", "Permitida"),

    VEDADA("V", "Vedada");

    /**
     * Code-to-constant table built by EnumUtils when the class initialises, after the constants
     * exist; fromValue depends on it.
     */
    public static final EnumValues<CnaeSituacao, String> VALUES = EnumUtils.getEnumValuesMap(CnaeSituacao.class);

    private final String codigo;

    private final String descricao;

    CnaeSituacao(final String codigo, final String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
    }

    @JsonCreator
    public static CnaeSituacao fromValue(final String codigo) {
        return VALUES.getEnum(codigo);
    }

    @Override
    @JsonValue
    public String getValue() {
        return codigo;
    }

    public String getDescricao() {
        return this.descricao;
    }
}

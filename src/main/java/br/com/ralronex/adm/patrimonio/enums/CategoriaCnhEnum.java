/*
 * Lists categories, each with a string code and a description. Jackson writes a constant as its
 * code and reads a code back through the VALUES lookup, which is built once from all constants.
 */
package br.com.ralronex.adm.patrimonio.enums;

import br.com.ralronex.core.enumerable.EnumConverter;
import br.com.ralronex.core.enumerable.EnumValues;
import br.com.ralronex.core.utils.EnumUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
public enum CategoriaCnhEnum implements EnumConverter<CategoriaCnhEnum, String> {

    A("A", "Categoria A"),
    B("B", "Categoria B"),
    C("C", "Categoria C"),
    D("D", "Categoria D"),
    E("E", "Categoria E"),
    AB("AB", "Categoria AB"),
    AC("AC", "Categoria AC"),
    AD("AD", "Categoria AD"),
    AE("AE", "Categoria AE");

    /**
     * Built when the class initialises, after every constant exists, and used by fromValue to
     * resolve codes.
     */
    public static final EnumValues<CategoriaCnhEnum, String> VALUES = EnumUtils.getEnumValuesMap(CategoriaCnhEnum.class);

    /**
     * getCodigo and getValue return the same code.
     */
    @Getter
    private final String codigo;

    private final String descricao;

    @Override
    @JsonValue
    public String getValue() {
        return this.codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    /**
     * Jackson calls this with the incoming code, such as "AB", and resolution is handed to
     * VALUES.getEnum.
     */
    @JsonCreator
    public static CategoriaCnhEnum fromValue(String v) {
        return VALUES.getEnum(v);
    }
}

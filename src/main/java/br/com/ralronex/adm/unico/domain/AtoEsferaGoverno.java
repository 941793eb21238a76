/*
 * Lists the government spheres an act can belong to, each pairing a one-letter code with a display
 * description. The code is the value written to JSON and, through AtoEsferaGovernoConverter, to
 * the database. fromValue turns a code back into its constant via the VALUES lookup.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.core.enumerable.EnumConverter;
import br.com.ralronex.core.enumerable.EnumValues;
import br.com.ralronex.core.utils.EnumUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum AtoEsferaGoverno implements EnumConverter<AtoEsferaGoverno, String> {
    FEDERAL("F", "Federal"),
    ESTADUAL("E", "Estadual"),
    MUNICIPAL("M", "Municipal");

    private final String codigo;
    private final String descricao;
    public static final EnumValues<AtoEsferaGoverno, String> VALUES = EnumUtils.getEnumValuesMap(AtoEsferaGoverno.class);

    AtoEsferaGoverno(String codigo, String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
    }

    /**
     * Used by Jackson on input, so an incoming "E" becomes ESTADUAL.
     */
    @JsonCreator
    public static AtoEsferaGoverno fromValue(String codigo) {
        return VALUES.getEnum(codigo);
    }

    @JsonValue
    @Override
    public String getValue() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }
}

/*
 * Lists the two kinds of consumption place, each with a string code and a display description.
 * Jackson writes a constant as its code and reads a code back through the lookup map built from
 * the enum class, so the code, not the constant name, is what JSON carries.
 */
package br.com.ralronex.adm.almoxarifado.enums;

import br.com.ralronex.core.enumerable.EnumConverter;
import br.com.ralronex.core.enumerable.EnumValues;
import br.com.ralronex.core.utils.EnumUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum TipoCentroConsumoEnum implements EnumConverter<TipoCentroConsumoEnum, String> {

    CENTRO_CONSUMO("CENTRO_CONSUMO","Centro de Consumo"),
    ALMOXARIFADO("ALMOXARIFADO","Almoxarifado");

    private final String value;
    private final String descricao;

    /**
     * Static fields of an enum are initialised after its constants, so this map already sees both
     * constants when it is built.
     */
    public static final EnumValues<TipoCentroConsumoEnum, String> VALUES = EnumUtils.getEnumValuesMap(TipoCentroConsumoEnum.class);

    private TipoCentroConsumoEnum(String value, String descricao) {
        this.value = value;
        this.descricao = descricao;
    }

    @JsonValue
    @Override
    public String getValue() {
        return this.value;
    }

    public String getDescricao() {
        return this.descricao;
    }

    /**
     * Used by Jackson on input: the code string is resolved through VALUES, the same map built
     * above.
     */
    @JsonCreator
    public static TipoCentroConsumoEnum fromValue(String v) {
        return VALUES.getEnum(v);
    }
}

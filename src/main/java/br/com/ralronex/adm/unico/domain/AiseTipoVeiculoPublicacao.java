/*
 * Enumerates publication outlets, each with a short code used as its stored and JSON value and a
 * readable description for display. Jackson writes a constant as its code through getValue and
 * reads it back through fromValue. fromValue looks the code up in the VALUES table built from the
 * constants.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.core.enumerable.EnumConverter;
import br.com.ralronex.core.enumerable.EnumValues;
import br.com.ralronex.core.utils.EnumUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum AiseTipoVeiculoPublicacao implements EnumConverter<AiseTipoVeiculoPublicacao, String> {

    DIARIO_OFICIAL_UNIAO("DOU", "Diário Oficial da União"),
    DIARIO_OFICIAL_ESTADO("DOE", "Diário Oficial do Estado"),
    DIARIO_OFICIAL_MUNICIPIO("DOM", "Diário Oficial do Município"),
    OUTROS("O", "Outros");

    /**
     * Code-to-constant table used by fromValue, built once when the enum class is initialized.
     */
    public static final EnumValues<AiseTipoVeiculoPublicacao, String> VALUES = EnumUtils.getEnumValuesMap(
            AiseTipoVeiculoPublicacao.class);

    private final String codigo;

    private final String descricao;

    AiseTipoVeiculoPublicacao(String codigo, String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
    }

    public String getDescricao() {
        return descricao;
    }

    @JsonValue
    @Override
    public String getValue() {
        return codigo;
    }

    @JsonCreator
    public static AiseTipoVeiculoPublicacao fromValue(String value) {
        return VALUES.getEnum(value);
    }

}

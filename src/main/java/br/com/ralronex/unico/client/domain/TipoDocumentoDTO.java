/*
 * Gives each document type a Long code. Jackson writes that code through getValue, which carries
 * @JsonValue, and reads it back through fromJson, which carries @JsonCreator. fromJson looks the
 * code up in a table that is built once from the constants.
 */
package br.com.ralronex.unico.client.domain;

import br.com.ralronex.core.enumerable.EnumConverter;
import br.com.ralronex.core.enumerable.EnumValues;
import br.com.ralronex.core.utils.EnumUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The type of a document, stored and exchanged in JSON by its numeric code.
 */
public enum TipoDocumentoDTO implements EnumConverter<TipoDocumentoDTO, Long> {

    DOCUMENTO_PESSOAL(1L, "Documento pessoal"),

    CERTIDAO(2L, "Certidão"),

    DECLARACAO(3L, "Declaração"),

    OUTROS(4L, "Outros");

    /**
     * This is built during class initialisation, after the constants exist, and every JSON read
     * goes through it.
     */
    private static final EnumValues<TipoDocumentoDTO, Long> VALUES = EnumUtils.getEnumValuesMap(TipoDocumentoDTO.class);

    private final Long value;

    private final String descricao;

    TipoDocumentoDTO(Long value, String descricao) {
        this.value = value;
        this.descricao = descricao;
    }

    /**
     * For example, 2 in JSON gives CERTIDAO. What an unknown code or null gives is decided by
     * EnumValues.getEnum.
     */
    @JsonCreator
    public static TipoDocumentoDTO fromJson(Long value) {
        return VALUES.getEnum(value);
    }

    @Override
    @JsonValue
    public Long getValue() {
        return value;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}

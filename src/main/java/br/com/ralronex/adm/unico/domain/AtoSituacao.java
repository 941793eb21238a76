/*
 * Lists the situations of an act, each with a code that is stored and serialized in its place and
 * a description for display; fromValue and getValue convert between code and constant using the
 * VALUES table.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.core.enumerable.EnumConverter;
import br.com.ralronex.core.enumerable.EnumValues;
import br.com.ralronex.core.utils.EnumUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum AtoSituacao implements EnumConverter<AtoSituacao, String> {
    REVOGADA("R", "Revogada"),
    /**
     * The code here is "M", not the first letter of the name, so a lookup of "M" gives ALTERADA
     * while "A" gives APROVADA.
     */
    ALTERADA("M", "Alterada"),
    APROVADA("A", "Aprovada");

    private final String codigo;
    private final String descricao;
    public static final EnumValues<AtoSituacao, String> VALUES = EnumUtils.getEnumValuesMap(AtoSituacao.class);

    AtoSituacao(String codigo, String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
    }

    @JsonCreator
    public static AtoSituacao fromValue(String codigo) {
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

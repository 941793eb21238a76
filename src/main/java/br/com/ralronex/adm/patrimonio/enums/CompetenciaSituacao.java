/*
 * Lists three situations (open, closed, blocked), each with a one-letter code and a description.
 * Jackson serialises a constant as its code and deserialises it through VALUES. The is-methods
 * test for one situation each.
 */
package br.com.ralronex.adm.patrimonio.enums;

import br.com.ralronex.core.enumerable.EnumConverter;
import br.com.ralronex.core.enumerable.EnumValues;
import br.com.ralronex.core.utils.EnumUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum CompetenciaSituacao implements EnumConverter<CompetenciaSituacao, String> {

    ABERTO("A", "Aberto"),
    FECHADO("F","Fechado"),
    /**
     * The code for BLOQUEADO is "N", not "B", so data stores and JSON use "N" for this situation.
     */
    BLOQUEADO("N", "Bloqueado");

    private final String codigo;

    private final String descricao;

    /**
     * Initialised after the constants, so building it from all values is possible.
     */
    public static final EnumValues<CompetenciaSituacao, String> VALUES = EnumUtils.getEnumValuesMap(CompetenciaSituacao.class);

    CompetenciaSituacao(String codigo, String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
    }

    @Override
    @JsonValue
    public String getValue() {
        return this.codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    @JsonCreator
    public static CompetenciaSituacao fromValue(String v) {
        return VALUES.getEnum(v);
    }

    /**
     * Compares against a single constant, so a null reference cannot call these checks.
     */
    public boolean isAberto() {
        return this.equals(CompetenciaSituacao.ABERTO);
    }

    public boolean isFechado() {
        return this.equals(CompetenciaSituacao.FECHADO);
    }

    public boolean isBloqueado() {
        return this.equals(CompetenciaSituacao.BLOQUEADO);
    }
}

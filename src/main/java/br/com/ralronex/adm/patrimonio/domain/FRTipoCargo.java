/*
 * Classifies a driver's job type. Each type is stored and serialized as a one-letter code ("N",
 * "C", "A" or "T") with a readable label, and fromValue maps a code back through VALUES.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.core.enumerable.EnumConverter;
import br.com.ralronex.core.enumerable.EnumValues;
import br.com.ralronex.core.utils.EnumUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum FRTipoCargo implements EnumConverter<FRTipoCargo, String> {

    NAO_INFORMADO("N", "Não Informado"),
    CONCURSADO("C", "Concursado"),
    CARGO_DE_CONFIANCA("A", "Cargo de Confiança"),
    IGUAL_A_TERCEIRIZADO("T", "Igual a Terceirizado");

    public static final EnumValues<FRTipoCargo, String> VALUES = EnumUtils
            .getEnumValuesMap(FRTipoCargo.class);

    private String codigo;
    private String descricao;

    FRTipoCargo(String codigo, String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
    }

    @Override
    @JsonValue
    public String getValue() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    @JsonCreator
    public static FRTipoCargo fromValue(String v) {
        return VALUES.getEnum(v);
    }

    /**
     * These predicates compare against a single enum constant and return false for every other
     * one; IGUAL_A_TERCEIRIZADO has no predicate of its own.
     */
    public boolean isConcursado() {
        return this.equals(CONCURSADO);
    }

    public boolean isNaoInformado() { return this.equals(NAO_INFORMADO); }

    public boolean isCargoDeConfianca() { return this.equals(CARGO_DE_CONFIANCA); }
}

/*
 * Yes/no enum whose value is its one-letter sigla, "S" or "N", with a display descricao; getSigla
 * and getValue return the same field, and there is no fromValue lookup.
 */
package br.com.ralronex.core.enumerable.common;

import br.com.ralronex.core.enumerable.EnumConverter;

public enum SimNao implements EnumConverter<SimNao, String> {

    SIM("S", "Sim"),

    NAO("N", "Não");

    private final String sigla;

    private final String descricao;

    SimNao(String sigla, String descricao) {
        this.sigla = sigla;
        this.descricao = descricao;
    }

    public String getSigla() {
        return sigla;
    }

    @Override
    public String getValue() {
        return sigla;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}

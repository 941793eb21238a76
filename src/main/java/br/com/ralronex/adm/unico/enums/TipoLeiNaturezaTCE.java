/*
 * Holds a single nature law type, OUTROS, with fixed id 99 and its description, exposed through
 * plain getters.
 */
package br.com.ralronex.adm.unico.enums;

public enum TipoLeiNaturezaTCE {

    OUTROS(99L, "OUTROS");

    private final Long idFixo;
    private final String descricao;

    TipoLeiNaturezaTCE(Long idFixo, String descricao) {
        this.idFixo = idFixo;
        this.descricao = descricao;
    }

    public Long getIdFixo() {
        return idFixo;
    }

    public String getDescricao() {
        return descricao;
    }
}

/*
 * Pairs each document law type with a fixed numeric id and a display description. Callers read
 * them through getIdFixo and getDescricao; nothing here maps an id back to a constant.
 */
package br.com.ralronex.adm.unico.enums;

public enum TipoLeiDocumentoTCE {

    ORCAMENTO_BASE_EDITAL(104L, "Orçamento base (execução direta) ou do edital (execução indireta)"),
    PLANILHA_ORCAMENTARIA_CONTRATADA(105L, "Planilha Orçamentária Contratada"),
    PLANILHA_ORCAMENTARIA_ADITIVO(106L, "Planilha Orçamentária Aditivo"),
    TERMO_PARALISACAO(107L, "Termo de Paralisação"),
    TERMO_RECEBIMENTO_DEFINITIVO(108L, "Termo(s) de Recebimento Definitivo"),
    MEDICAO(109L, "Medição"),
    JUSTIFICATIVA_CANCELAMENTO_CADASTRO_INDEVIDO(110L, "Justificativa para Cancelamento ou Cadastro Indevido de Intervenção");

    /**
     * Set once by the constructor; the ids run consecutively from 104 to 110 in declaration order.
     */
    private final Long idFixo;
    private final String descricao;

    TipoLeiDocumentoTCE(Long idFixo, String descricao) {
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

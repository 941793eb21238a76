/*
 * Pairs five scope law types with fixed numeric ids and display descriptions, read through
 * getIdFixo and getDescricao.
 */
package br.com.ralronex.adm.unico.enums;

public enum TipoLeiEscopoTCE {

    /**
     * The ids are not contiguous (43 to 45, then 70 and 71), so they cannot be computed from
     * ordinal().
     */
    ORCAMENTO_OBRAS_PUBLICAS(43L, "Orçamentos de Obras Públicas"),
    TERMO_MEDICAO_OBRAS_PUBLICAS(44L, "Termo de Medição de Obras Públicas"),
    TERMO_RECEBIMENTO_OBRAS_PUBLICAS(45L, "Termo de Recebimento de Obras Públicas"),
    TERMO_PARALISACAO_OBRAS_PUBLICAS(70L, "Termo de Paralisação de Obras Públicas"),
    DOC_JUSTIFICATIVA_CANCELAMENTO(71L, "Documentos com Justificativa para Cancelamento ou Cadastro Indevido de Intervenção");

    private final Long idFixo;
    private final String descricao;

    TipoLeiEscopoTCE(Long idFixo, String descricao) {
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

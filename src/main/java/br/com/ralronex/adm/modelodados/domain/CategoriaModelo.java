/*
 * Categories a ModeloDados belongs to. They are stored by constant name, so renaming or removing a
 * constant leaves saved rows that no longer map, while reordering has no effect.
 */
package br.com.ralronex.adm.modelodados.domain;

public enum CategoriaModelo {

    LICITACAO,
    ATA,
    PREGAO,
    BEM,
    ANEXO,
    CONTRATO,
    HOMOLOGACAO,
    ADITIVO,
    PEDIDO_COMPRA,
    OBRAS,
    ACOMPANHAMENTO,
    FROTAS,
    ADJUDICACAO,
    PROCESSO_ADM,
    CERTIFICADO_REGISTRO_CADASTRAL,
    PARECER,
    MURAL,
    COTACAO,
    PCA,
    REGULAMENTACAO,
    CONTROLE_AMOSTRAS,
    AUTORIZACAO_ORDEM_FORNECIMENTO,
    TRANSFERENCIA,
    TERMO,
    TERMOS,
    MOVIMENTO,
    MANUTENCAO,
    MOVIMENTACAO_CADASTRAL,
    REQUISICAO_EXTRA,
    INTERVENCAO_MEDICAO;

}

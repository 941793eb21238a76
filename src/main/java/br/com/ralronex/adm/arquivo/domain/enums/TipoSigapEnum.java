/*
 * Categories reported through DomainArquivoEntity.getTipoSigap; having no fields, its Lombok
 * constructor takes no arguments.
 */
package br.com.ralronex.adm.arquivo.domain.enums;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public enum TipoSigapEnum {
    ROL_CONTRATO,
    ACOMPANHAMENTO_CONTRATO,
    PLANILHA_OBRA_LICITACAO,
    PLANILHA_OBRA_VENCEDOR,
    RELATORIO_FOTOGRAFICO,
    PLANILHA_ACOMPANHAMENTO,
    PROJETO_CONTRATANTE,
    PROJETO_CONTRATADA
}

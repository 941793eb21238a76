/*
 * Lists the groups a supplier's qualification documents fall into. Each group has a one-letter
 * code, which getValue answers for EnumConverter, and a description, which getDescricao answers.
 */
package br.com.ralronex.unico.client.domain;

import br.com.ralronex.core.enumerable.EnumConverter;

/**
 * The group a document belongs to in a supplier's qualification; stored by its code.
 */
public enum ClassificacaoDocumento implements EnumConverter<ClassificacaoDocumento, String> {

    HABILITACAO_JURIDICA("J", "Habilitação jurídica"),

    REGULARIDADE_FISCAL("F", "Regularidade fiscal e trabalhista"),

    QUALIFICACAO_TECNICA("T", "Qualificação técnica"),

    QUALIFICACAO_ECONOMICA("E", "Qualificação econômico-financeira"),

    OUTROS("O", "Outros");

    /**
     * The stored code. The five codes are all distinct, so a stored code names exactly one group.
     */
    private final String value;

    private final String descricao;

    ClassificacaoDocumento(String value, String descricao) {
        this.value = value;
        this.descricao = descricao;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}

/*
 * Lists the kinds of pessoa that present a document, each with a one-letter code and a
 * description.
 */
package br.com.ralronex.unico.client.domain;

import br.com.ralronex.core.enumerable.EnumConverter;

/**
 * Which kind of pessoa presents a document; stored by its code.
 */
public enum DocumentoApresentadoPor implements EnumConverter<DocumentoApresentadoPor, String> {

    /**
     * The codes F and J also appear in ClassificacaoDocumento with other meanings, so a code reads
     * correctly only together with its enum.
     */
    PESSOA_FISICA("F", "Pessoa física"),

    PESSOA_JURIDICA("J", "Pessoa jurídica"),

    AMBAS("A", "Ambas");

    private final String value;

    private final String descricao;

    DocumentoApresentadoPor(String value, String descricao) {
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

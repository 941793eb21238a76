package br.com.ralronex.unico.client.domain;

/**
 * The kind of answer a dynamic campo takes; stored by constant name.
 */
public enum TipoCampo {

    TEXTO,

    NUMERO,

    DATA,

    ALTERNATIVA
}

package br.com.ralronex.unico.client.domain;

/**
 * How a validacao compares its campo's answer with its valor to decide on the campoDependente;
 * stored by constant name.
 */
public enum TipoValidacao {

    IGUAL,

    DIFERENTE
}

package br.com.ralronex.console.dto;

/**
 * The trust level of a Gov.br account.
 */
public enum GovBRNivel {
    BRONZE,
    PRATA,
    OURO
}

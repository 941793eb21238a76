package br.com.ralronex.adm.enums;

/**
 * The Brazilian states and the Distrito Federal by their abbreviation.
 */
public enum UnidadeFederacaoEnum {
    AC, AL, AP, AM, BA, CE, DF, ES, GO, MA, MT, MS, MG, PA,
    PB, PR, PE, PI, RJ, RN, RS, RO, RR, SC, SP, SE, TO
}

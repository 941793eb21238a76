/*
 * Fixed set of integration identifiers, with OUTRA for any other.
 */
package br.com.ralronex.adm.enums;

public enum DetalheConfiguracaoIntegracaoEnum {
    BLL,
    BNC,
    LICITANET,
    COMPRASNET,
    COMPRASBR,
    COMPRAS_PUBLICAS,
    BBMNET,
    BANRISUL,
    LICITAR,
    OUTRA

}

/*
 * Two groupings, VEICULO and IMOVEL, with no codes attached.
 */
package br.com.ralronex.adm.patrimonio.enums;

public enum GrupoTipoUsoEnum {
    VEICULO,
    IMOVEL
}

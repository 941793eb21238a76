/*
 * Lists the two variable kinds, TABELA and PRIMITIVO, as enum constants.
 */
package br.com.ralronex.adm.modelodados.enums;

public enum TipoVariavelEnum {
	TABELA,
	PRIMITIVO;
}

/*
 * Lists the two model kinds, EDITOR and OFFICE, as enum constants.
 */
package br.com.ralronex.adm.modelodados.enums;

public enum TipoModeloEnum {
	EDITOR,
	OFFICE;
}

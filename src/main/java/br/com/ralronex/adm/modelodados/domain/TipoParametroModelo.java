/*
 * Lists four parameter types: date, string, boolean and number.
 */
package br.com.ralronex.adm.modelodados.domain;

public enum TipoParametroModelo {
	DATE,
	STRING,
	BOOLEAN,
	NUMBER
}

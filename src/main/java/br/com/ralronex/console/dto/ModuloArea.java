/*
 * Groups modules by business area, with each constant carrying a human-readable description that a
 * Lombok getter exposes.
 */
package br.com.ralronex.console.dto;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public enum ModuloArea {

	ADMINISTRATIVO("Administrativo"), 
	ARRECADACAO("Arrecadação"), 
	CONTABIL("Contábil"), 
	EDUCACIONAL("Educacional"), 
	RECURSOS_HUMANOS("Recursos Humanos"), 
	SOCIAL("Social"),
	COMUM("Comum"),
	GOVERNO_DIGITAL("Governo Digital");

	private String descricao;

}

/*
 * Carries a list of ModeloDados and a Tomcat ParameterMap of parameters, both starting empty
 * rather than null.
 */
package br.com.ralronex.adm.modelodados.domain;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.apache.catalina.util.ParameterMap;

@Data
public class PrestarContasDTO {

	@SuppressWarnings("serial")
	List<ModeloDados> modelos = new ArrayList<ModeloDados>();

	@SuppressWarnings("serial")
	ParameterMap<Object, Object> parametros = new ParameterMap();
}

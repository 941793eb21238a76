/*
 * Pairs a ModeloDados with a list of nested, string-keyed parameter-value maps.
 */
package br.com.ralronex.adm.modelodados.domain;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class ModeloParamsDTO {

	private ModeloDados modeloDados;
	private List<Map<String, Map<String, Object>>> paramValues;
}

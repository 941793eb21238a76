/*
 * Holds one result bundle as four string-keyed maps: lists of row maps, lists of MetaModelField
 * metadata, integers, and lists of strings. The map references are final, but the maps themselves
 * can still be filled.
 */
package br.com.ralronex.adm.modelodados.domain;

import br.com.ralronex.core.metamodel.MetaModelField;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class ModeloDadosResultDTO {

	private final Map<String, List<Map<String, Object>>> data;
	private final Map<String, List<MetaModelField>> metadata;
	private final Map<String, Integer> fonte;
	private final Map<String, List<String>> groupHeader;

	public ModeloDadosResultDTO(Map<String, List<Map<String, Object>>> data,
			Map<String, List<MetaModelField>> metadata,
			Map<String, Integer> fonte,
			Map<String, List<String>> group) {
		super();
		this.data = data;
		this.metadata = metadata;
		this.fonte = fonte;
		this.groupHeader = group;
	}
	
	/**
	 * Starts with four empty LinkedHashMaps, so callers can fill them in place and keys keep their
	 * insertion order.
	 */
	public ModeloDadosResultDTO() {
		this(new LinkedHashMap<>(), new LinkedHashMap<>(), new LinkedHashMap<>(), new LinkedHashMap<>());
	}
	
}

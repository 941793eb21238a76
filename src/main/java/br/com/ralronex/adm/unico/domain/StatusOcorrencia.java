/*
 * Enumerates the three statuses an occurrence can have, each carrying a one-letter code used for
 * JSON and conversion and a readable description.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.core.enumerable.EnumConverter;
import br.com.ralronex.core.enumerable.EnumValues;
import br.com.ralronex.core.utils.EnumUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum StatusOcorrencia implements EnumConverter<StatusOcorrencia, String> {
	ANDAMENTO("A", "Andamento"),
	CONFIRMADO("C", "Confirmado"),
	RECURSO("R", "Recurso");

	private final String codigo;
	private final String descricao;

	StatusOcorrencia(final String codigo, final String descricao) {
		this.codigo = codigo;
		this.descricao = descricao;
	}

	/**
	 * Jackson turns a JSON code such as "R" back into RECURSO through the ENUM_VALUES lookup.
	 */
	@JsonCreator
	public static StatusOcorrencia fromValue(final String codigo) {
		return ENUM_VALUES.getEnum(codigo);
	}

	@Override
	@JsonValue
	public String getValue() {
		return codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	/**
	 * Built during class initialization, after every constant exists, and read by fromValue.
	 */
	public static final EnumValues<StatusOcorrencia, String> ENUM_VALUES = EnumUtils
		.getEnumValuesMap(StatusOcorrencia.class);
}

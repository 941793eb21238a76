/*
 * Distinguishes general from specific modules, each with a one-letter value used in JSON and a
 * readable description.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.core.enumerable.EnumConverter;
import br.com.ralronex.core.enumerable.EnumValues;
import br.com.ralronex.core.utils.EnumUtils;

import com.fasterxml.jackson.annotation.JsonValue;

public enum TipoModulo implements EnumConverter<TipoModulo, String> {
	GERAL("G", "Geral"),
	ESPECIFICO("E", "Específico");

	private final String value;
	private final String descricao;

	TipoModulo(final String value, final String descricao) {
		this.value = value;
		this.descricao = descricao;
	}

	@JsonValue
	@Override
	public String getValue() {
		return this.value;
	}

	public String getDescricao() {
		return this.descricao;
	}

	/**
	 * Looks a constant up by its one-letter value in VALUES, which is filled once during class
	 * initialization after the constants exist.
	 */
	public static TipoModulo fromValue(final String value) {
		return VALUES.getEnum(value);
	}

	public static final EnumValues<TipoModulo, String> VALUES = EnumUtils.getEnumValuesMap(TipoModulo.class);

}

/*
 * Two CNH states, each with a one-letter code and a label. Jackson writes the code through
 * getValue and reads it back through fromValue.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.core.enumerable.EnumConverter;
import br.com.ralronex.core.enumerable.EnumValues;
import br.com.ralronex.core.utils.EnumUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum FRSituacaoCnhEnum implements EnumConverter<FRSituacaoCnhEnum, String> {

	LIBERADA("S","Cnh liberada"), BLOQUEADA("N","Cnh bloqueada");
	
	/**
	 * Built once from the constants; fromValue looks up a constant here by its code, so "S"
	 * resolves to LIBERADA.
	 */
	public static final EnumValues<FRSituacaoCnhEnum, String> VALUES = EnumUtils
			.getEnumValuesMap(FRSituacaoCnhEnum.class);
	
	private String codigo;
	private String descricao;

	FRSituacaoCnhEnum(String codigo,String descricao) {
		this.codigo = codigo;
		this.descricao = descricao;
	}

	@Override
	@JsonValue
	public String getValue() {
		return codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	@JsonCreator
	public static FRSituacaoCnhEnum fromValue(String v) {
		return VALUES.getEnum(v);
	}
}

/*
 * Converts CompetenciaSituacao values to and from their String column form through the enum's
 * getValue and fromValue. It has no @Converter(autoApply), so a field must name it in @Convert to
 * use it.
 */
package br.com.ralronex.adm.patrimonio.converter;

import br.com.ralronex.adm.patrimonio.enums.CompetenciaSituacao;

import java.util.Objects;

import javax.persistence.AttributeConverter;

public class FRCompetenciaSituacaoConverter implements AttributeConverter<CompetenciaSituacao, String> {

	@Override
	public String convertToDatabaseColumn(CompetenciaSituacao attribute) {
		if (Objects.nonNull(attribute)) {
			return attribute.getValue();
		}
		// A null attribute is written as a null column instead of calling getValue on it.
		return null;
	}

	@Override
	public CompetenciaSituacao convertToEntityAttribute(String dbData) {
		return CompetenciaSituacao.fromValue(dbData);
	}

}

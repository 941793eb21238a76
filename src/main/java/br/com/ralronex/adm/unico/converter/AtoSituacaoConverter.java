/*
 * Stores AtoSituacao as its code and restores it through fromValue, so a column value "M" reads
 * back as ALTERADA; JPA applies it to all attributes of that type.
 */
package br.com.ralronex.adm.unico.converter;

import br.com.ralronex.adm.unico.domain.AtoSituacao;

import java.util.Objects;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class AtoSituacaoConverter implements AttributeConverter<AtoSituacao, String> {

    @Override
    public String convertToDatabaseColumn(AtoSituacao attribute) {
        if (Objects.nonNull(attribute)) {
            return attribute.getValue();
        }
        return null;
    }

    @Override
    public AtoSituacao convertToEntityAttribute(String dbData) {
        return AtoSituacao.fromValue(dbData);
    }
}

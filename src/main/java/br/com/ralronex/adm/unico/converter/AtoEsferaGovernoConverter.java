/*
 * Persists AtoEsferaGoverno as its one-letter code, for example FEDERAL as "F", and reads it back
 * through fromValue, applied automatically to every attribute of that type.
 */
package br.com.ralronex.adm.unico.converter;

import br.com.ralronex.adm.unico.domain.AtoEsferaGoverno;

import java.util.Objects;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class AtoEsferaGovernoConverter implements AttributeConverter<AtoEsferaGoverno, String> {

    @Override
    public String convertToDatabaseColumn(AtoEsferaGoverno attribute) {
        // A null attribute becomes a null column.
        if (Objects.nonNull(attribute)) {
            return attribute.getValue();
        }
        return null;
    }

    @Override
    public AtoEsferaGoverno convertToEntityAttribute(String dbData) {
        return AtoEsferaGoverno.fromValue(dbData);
    }
}

/*
 * Stores FRSituacaoCnhEnum as the enum's own String value and reads it back through fromValue, and
 * autoApply = true applies it to every attribute of that type.
 */
package br.com.ralronex.adm.patrimonio.converter;

import br.com.ralronex.adm.patrimonio.domain.FRSituacaoCnhEnum;

import java.util.Objects;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class FRSituacaoCnhConverter implements AttributeConverter<FRSituacaoCnhEnum, String> {

    @Override
    public String convertToDatabaseColumn(FRSituacaoCnhEnum attribute) {
        if (Objects.nonNull(attribute)) {
            return attribute.getValue();
        }
        // Null stays null, so an unset situation leaves the column empty without a
        // NullPointerException.
        return null;
    }

    @Override
    public FRSituacaoCnhEnum convertToEntityAttribute(String dbData) {
        // Reading relies entirely on fromValue, so the result for a null or unknown code is
        // decided there.
        return FRSituacaoCnhEnum.fromValue(dbData);
    }

}

/*
 * Maps AiseTipoVeiculoPublicacao to its code string for the database column and back through
 * fromValue; autoApply makes JPA use it for every attribute of that enum type.
 */
package br.com.ralronex.adm.unico.converter;

import br.com.ralronex.adm.unico.domain.AiseTipoVeiculoPublicacao;

import java.util.Objects;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter(autoApply = true)
public class AiseTipoVeiculoPublicacaoConverter implements AttributeConverter<AiseTipoVeiculoPublicacao, String> {
    @Override
    public String convertToDatabaseColumn(AiseTipoVeiculoPublicacao attribute) {
        // A null attribute stays null instead of being dereferenced.
        if (Objects.nonNull(attribute)) {
            return attribute.getValue();
        }
        return null;
    }

    @Override
    public AiseTipoVeiculoPublicacao convertToEntityAttribute(String dbData) {
        return AiseTipoVeiculoPublicacao.fromValue(dbData);
    }

}

/*
 * Converts FRTipoCargo to and from the String kept in the database through getValue and fromValue.
 * It implements the JPA AttributeConverter and also extends AbstractDefinedEnumUserType. It has no
 * @Converter(autoApply), so fields must reference it explicitly.
 */
package br.com.ralronex.adm.patrimonio.converter;

import br.com.ralronex.adm.patrimonio.domain.FRTipoCargo;
import br.com.ralronex.core.converter.AbstractDefinedEnumUserType;

import java.util.Objects;

import javax.persistence.AttributeConverter;

/**
 * FRTipoCargo Converter para o bando de dados.
 *
 */
public class FRTipoCargoConverter extends AbstractDefinedEnumUserType<FRTipoCargo, String> implements AttributeConverter<FRTipoCargo, String> {

  @Override
  public String convertToDatabaseColumn(FRTipoCargo value) {
    if (Objects.nonNull(value)) {
      return value.getValue();
    }

    // A null cargo type maps to a null column.
    return null;
  }

  @Override
  public FRTipoCargo convertToEntityAttribute(String value) {
    return FRTipoCargo.fromValue(value);
  }

}

/*
 * Compares two objects field by field through reflection. BigDecimal values count as equal when
 * compareTo returns zero, and all other values are compared with Objects.equals.
 */
package br.com.ralronex.adm.utils;

import java.math.BigDecimal;
import java.util.Objects;
import java.util.Optional;

import lombok.SneakyThrows;

import org.springframework.util.ReflectionUtils;

/**
 * Classe utilitária relacionada a {@link Object}.
 */
public final class ObjectUtils {

  private ObjectUtils() {
  }

  @SneakyThrows
  public static boolean compareByFieldsName(Object x, Object y, String... fields) {
    var clazzX = x.getClass();
    var clazzY = y.getClass();
    // The class of y must be the class of x or extend it, otherwise an IllegalArgumentException is
    // thrown.
    if (!clazzX.isAssignableFrom(clazzY)) {
      throw new IllegalArgumentException("As classes dos objetos devem ser iguais.");
    }
    // Every named field is checked even after a mismatch, and with no field names the result is
    // true.
    var areEquals = Boolean.TRUE;
    for (var field : fields) {
      // findField also searches superclasses, and a field missing from either class throws
      // NoSuchFieldException unchecked.
      var fieldX =
        Optional.ofNullable(ReflectionUtils.findField(clazzX, field)).orElseThrow(() -> new NoSuchFieldException(field));
      fieldX.setAccessible(Boolean.TRUE);

      var fieldY =
        Optional.ofNullable(ReflectionUtils.findField(clazzY, field)).orElseThrow(() -> new NoSuchFieldException(field));
      fieldY.setAccessible(Boolean.TRUE);
      
      var fieldValueX = fieldX.get(x);
      var fieldValueY = fieldY.get(y);
      // Both values must be exactly BigDecimal, not subclasses, for the scale-free comparison.
      var fieldsAreBigDecimalAndNotNull = (fieldValueX != null && Objects.equals(fieldValueX.getClass(), BigDecimal.class) &&
      fieldValueY != null && Objects.equals(fieldValueY.getClass(), BigDecimal.class));
      if (fieldsAreBigDecimalAndNotNull) {
        if (!bigDecimalAreEquals((BigDecimal) fieldValueX, (BigDecimal) fieldValueY))
          areEquals = Boolean.FALSE;
      } else {
        if(!Objects.equals(fieldValueX, fieldValueY))
          areEquals = Boolean.FALSE;
      }
    }
    return areEquals;
  }
  
  private static boolean bigDecimalAreEquals(BigDecimal fieldValueX, BigDecimal fieldValueY){
    // Scale is ignored, so 1.0 and 1.00 are equal although BigDecimal.equals would say they
    // differ.
    return fieldValueX.compareTo(fieldValueY) == 0;
  }
}

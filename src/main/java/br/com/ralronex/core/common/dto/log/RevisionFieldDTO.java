/*
 * Reads named fields of an object by reflection. Each field becomes a formatted value, the simple
 * name of its type and a display header for revision views.
 */
package br.com.ralronex.core.common.dto.log;

import br.com.ralronex.core.metamodel.annotation.Caption;
import br.com.ralronex.core.utils.StringUtils;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

public record RevisionFieldDTO(String valor, String tipo, String header) {

  /**
   * Entries keep the order of the given names. A repeated name yields one entry, and a field whose
   * value is null gets a null entry rather than being skipped.
   */
  public static Map<String, RevisionFieldDTO> of(final List<String> fields, final Object instance) {
    final Map<String, RevisionFieldDTO> map = new LinkedHashMap<>();
    fields.forEach(fieldName -> map.put(fieldName, getFieldValue(instance, fieldName)));
    return map;
  }

  private static RevisionFieldDTO getFieldValue(final Object instance, final String fieldName) {
    try {
      // Only fields declared directly on the instance's class are found, not inherited ones. An
      // unknown name ends the whole call with a RuntimeException.
      final Field field = instance.getClass().getDeclaredField(fieldName);
      final boolean isAccessible = field.trySetAccessible();

      final Object value = field.get(instance);
      if (!isAccessible || Objects.isNull(value)) {return null;}
      
      // The header is the @Caption text when present, otherwise the raw field name.
      final String caption = Optional.ofNullable(field.getAnnotation(Caption.class)).map(Caption::value).orElse(fieldName);
      return new RevisionFieldDTO(
          StringUtils.formatValue(value),
          field.getType().getSimpleName(),
          caption
      );
    } catch (final NoSuchFieldException | IllegalAccessException e) {
      throw new RuntimeException(e);
    }
  }
}

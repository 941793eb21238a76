/*
 * Builds one row of a before/after comparison of a single field between two revisions.
 */
package br.com.ralronex.core.common.dto.log;

import br.com.ralronex.core.jpa.hibernate.envers.RevisionTipoEvento;

import org.apache.commons.lang3.StringUtils;

public record RevisionDiffDTO(
    String field,
    String oldValue,
    String newValue,
    RevisionTipoEvento tipoEvento,
    boolean isDiff,
    String dataType
) {

  public static RevisionDiffDTO from(
      final String caption,
      final String before,
      final String actual,
      final String type
  ) {
    // Compares the raw strings before formatting, null-safely, so isDiff reflects the stored
    // values rather than their display form. Two nulls count as equal; a null and any string do
    // not.
    final boolean isDiff = !StringUtils.equals(before, actual);
    final RevisionTipoEvento tipoEvento = RevisionTipoEvento.fromBeforeAndActual(before, actual);
    // The project's own StringUtils is fully qualified because the Apache class of the same name
    // is imported for the comparison above.
    final String beforeValueFormatted = br.com.ralronex.core.utils.StringUtils.formatValue(before, type);
    final String actualValueFormatted = br.com.ralronex.core.utils.StringUtils.formatValue(actual, type);
    return new RevisionDiffDTO(caption, beforeValueFormatted, actualValueFormatted, tipoEvento, isDiff, type);
  }
}

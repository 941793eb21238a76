/*
 * Turns RSQL argument strings into typed values: it parses ISO dates, ISO date-times and UUIDs
 * itself and leaves every other type to the library's default parser.
 */
package br.com.ralronex.adm.rsql;

import com.github.tennaito.rsql.misc.DefaultArgumentParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

public class RsqlCustomArgumentParser extends DefaultArgumentParser {

  private static final String NULL_VALUE = "null";

  @Override
  public <T extends Object> T parse(String argument, Class<T> type) {
    if ((argument != null && !NULL_VALUE.equalsIgnoreCase(argument.trim()))) {
      if (type.equals(LocalDate.class)) {
        // Malformed input throws DateTimeParseException; the null check trims, but parsing uses
        // the untrimmed argument.
        return (T) LocalDate.parse(argument, DateTimeFormatter.ISO_DATE);
      } else if (type.equals(LocalDateTime.class)) {
        return (T) LocalDateTime.parse(argument, DateTimeFormatter.ISO_DATE_TIME);
      } else if (type.equals(UUID.class)) {
        return (T) UUID.fromString(argument);
      } else {
        return super.parse(argument, type);
      }
    }
    return null;
  }
}

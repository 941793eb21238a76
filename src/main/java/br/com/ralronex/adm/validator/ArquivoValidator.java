/*
 * Rejects file names containing any of the nine characters \ / : * ? " < > | by throwing a
 * validation exception that lists them all; a null name passes.
 */
package br.com.ralronex.adm.validator;

import br.com.ralronex.core.exception.EloValidationException;

import java.util.Objects;
import java.util.regex.Pattern;

public class ArquivoValidator {

  public static final String[] INVALID_ID_CARACTERS = {"\\", "/", ":", "*", "?", "\"", "<", ">", "|"};
  /**
   * The character class holds the same nine characters as INVALID_ID_CARACTERS; the array is only
   * used to build the error message.
   */
  private static final Pattern INVALID_ID_CARACTERS_PATTERN = Pattern.compile("[\\\\/:*?\"<>|]");

  public static void validateInvalidChars(String nome) {
    if (Objects.nonNull(nome) && INVALID_ID_CARACTERS_PATTERN.matcher(nome).find()) {
      String invalidCharsMessage = String.join("", INVALID_ID_CARACTERS);
      throw new EloValidationException("O nome do arquivo contém caracteres inválidos: ".concat(invalidCharsMessage));
    }
  }
}

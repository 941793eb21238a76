/*
 * Validation exception that passes its message to the parent unchanged.
 */
package br.com.ralronex.adm.exception;

import br.com.ralronex.core.exception.EloValidationException;

public class CalculatorException extends EloValidationException {

    public CalculatorException(String message) {
        super(message);
    }
}

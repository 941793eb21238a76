/*
 * Validation exception that passes its message unchanged to EloValidationException.
 */
package br.com.ralronex.adm.patrimonio.exception;

import br.com.ralronex.core.exception.EloValidationException;

public class ExercicioLogadoException extends EloValidationException {

    public ExercicioLogadoException(final String message) {
        super(message);
    }
}

/*
 * Validation exception raised when a record may not be changed. Its message names a type by its
 * simple name and can add a reason, or it is passed in whole.
 */
package br.com.ralronex.adm.exception;

import br.com.ralronex.core.exception.EloValidationException;

public class AlteracaoNaoPermitidaException extends EloValidationException {

    public AlteracaoNaoPermitidaException(Class<?> classToThrowException) {
        super("O(a) " + classToThrowException.getSimpleName() + " não pode ser alterado(a).");
    }

    public AlteracaoNaoPermitidaException(Class<?> classToThrowException, String message) {
        super("O(a) " + classToThrowException.getSimpleName() + " não pode ser alterado(a). Motivo: " + message);
    }

    public AlteracaoNaoPermitidaException(String message) {
        super(message);
    }
}

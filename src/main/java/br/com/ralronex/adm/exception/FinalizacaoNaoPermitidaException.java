/*
 * Unchecked exception refusing a finalisation, which Spring maps to HTTP 400 when it escapes a
 * handler. Its message names a type or a free label and can add a reason.
 */
package br.com.ralronex.adm.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(code = HttpStatus.BAD_REQUEST)
public class FinalizacaoNaoPermitidaException extends RuntimeException {

    public FinalizacaoNaoPermitidaException(Class<?> classToThrowException) {
        super(String.format("O(a) %s não pode ser finalizado(a).", classToThrowException.getSimpleName()));
    }

    public FinalizacaoNaoPermitidaException(Class<?> classToThrowException, String message) {
        super(String.format("O(a) %s não pode ser finalizado(a). Motivo: %s", classToThrowException.getSimpleName(), message));
    }

    /**
     * Takes a free-form label instead of a class, for cases that have no type to name.
     */
    public FinalizacaoNaoPermitidaException(String funcionalidade, String message) {
        super(String.format("O(a) %s não pode ser finalizado(a). Motivo: %s", funcionalidade, message));
    }
}

/*
 * Not-found exception that Spring maps to HTTP 404. Its message names the type and can include the
 * record code, or it is given directly.
 */
package br.com.ralronex.adm.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(code = HttpStatus.NOT_FOUND)
public class RegistroNaoEncontradoException extends RuntimeException {
    
    /**
     * The id is inserted as text. For example, "42" gives "... de código 42 não foi
     * encontrado(a)..." followed by a hint to reload.
     */
    public RegistroNaoEncontradoException(Class<?> classToThrowException, String idRegistro) {
        super(String.format("O(a) %s de código %s não foi encontrado(a). Atualize a página e tente novamente.", classToThrowException.getSimpleName(), idRegistro));
    }

    public RegistroNaoEncontradoException(Class<?> classToThrowException) {
        super(String.format("O(a) %s não foi encontrado(a).", classToThrowException.getSimpleName()));
    }

    public RegistroNaoEncontradoException(String message) {
        super(message);
    }
}

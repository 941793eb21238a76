/*
 * Exception for a missing access token, mapped to HTTP 403. Its message matches the annotation's
 * reason, and MESSAGE is visible to subclasses and to the package.
 */
package br.com.ralronex.adm.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(code = HttpStatus.FORBIDDEN, reason = "Não foi possível o access token do usuário na requisição")
public class UsuarioNaoLogadoException extends RuntimeException {

    protected static final String MESSAGE = "Não foi possível o access token do usuário na requisição";

    public UsuarioNaoLogadoException() {
        super(MESSAGE);
    }
}

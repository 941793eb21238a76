/*
 * Exception for a user who is not registered, mapped to HTTP 403. Spring sends the fixed reason to
 * the client, while getMessage holds the formatted id.
 */
package br.com.ralronex.adm.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(code = HttpStatus.FORBIDDEN, reason = "O usuário não está cadastrado no sistema.")
public class UsuarioNaoCadastradoException extends RuntimeException {

    private static final String MESSAGE = "O usuário com id = [%s] não está cadastrado no sistema";

    public UsuarioNaoCadastradoException(String username) {
        super(String.format(MESSAGE, username));
    }
}

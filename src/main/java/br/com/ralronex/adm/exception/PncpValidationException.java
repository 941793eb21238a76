package br.com.ralronex.adm.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * Classe utilizada para notificar falha de validações na integração com o PNCP.
 */
@ResponseStatus(code = HttpStatus.BAD_REQUEST)
public class PncpValidationException extends RuntimeException {

    public PncpValidationException(String mensagem) {
        super(mensagem);
    }

    public PncpValidationException(String mensagem, Throwable cause) {
        super(mensagem, cause);
    }
}

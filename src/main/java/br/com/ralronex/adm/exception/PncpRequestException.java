/*
 * Unchecked request failure mapped to HTTP 400. It is built from a message, a message and a cause,
 * or a failed response.
 */
package br.com.ralronex.adm.exception;

import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ResponseStatus;

@Slf4j
@ResponseStatus(code = HttpStatus.BAD_REQUEST)
public class PncpRequestException extends RuntimeException {

    public PncpRequestException(String mensagem, Throwable cause) {
        super(mensagem, cause);
    }

    public PncpRequestException(String mensagem) {
        super(mensagem);
    }

    public PncpRequestException(String url, ResponseEntity<String> response) {
        // The response body becomes the message. The URL and the full response are only logged as
        // a warning.
        this(response.getBody());
        log.warn("Falha ao realizar a requisição na URL {}: {}", url, response);
    }
}

/*
 * Spring ResponseStatusException whose status and reason become the HTTP answer; notFound is the
 * shared 404 that ReadOnlyRepository.findOne throws when no row matches.
 */
package br.com.ralronex.core.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

/**
 * An error answered with its own HTTP status.
 */
public class RestException extends ResponseStatusException {

    private static final long serialVersionUID = 1L;

    public RestException(HttpStatus status, String reason) {
        super(status, reason);
    }

    public static RestException notFound() {
        return new RestException(HttpStatus.NOT_FOUND, "Registro não encontrado");
    }
}

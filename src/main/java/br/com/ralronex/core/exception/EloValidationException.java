/*
 * Unchecked exception that carries, besides its message, the list of violations exposed through
 * the Lombok getter.
 */
package br.com.ralronex.core.exception;

import br.com.ralronex.core.validation.EloViolation;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * A business rule refused the request; answered as 400 with its message and violations.
 */
@Getter
@ResponseStatus(HttpStatus.BAD_REQUEST)
public class EloValidationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final List<EloViolation> violations;

    public EloValidationException(String message) {
        // Starts from an empty mutable list rather than null, so getViolations can be iterated or
        // appended to without a null check.
        this(message, new ArrayList<>());
    }

    public EloValidationException(String message, List<EloViolation> violations) {
        super(message);
        // The given list is stored as the same reference, so a null passed here stays null.
        this.violations = violations;
    }
}

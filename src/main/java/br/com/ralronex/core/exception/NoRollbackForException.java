package br.com.ralronex.core.exception;

/**
 * An error after which the work already done is kept.
 */
public class NoRollbackForException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public NoRollbackForException(String message) {
        super(message);
    }
}

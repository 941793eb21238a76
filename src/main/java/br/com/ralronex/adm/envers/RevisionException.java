/*
 * Unchecked exception that wraps a failure with a message and its cause.
 */
package br.com.ralronex.adm.envers;

public class RevisionException extends RuntimeException {
    public RevisionException(String message, Throwable cause) {
        super(message, cause);
    }
}

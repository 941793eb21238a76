/*
 * Unchecked exception refusing a save. The message names a type by its simple name and can add a
 * reason, or it is given directly.
 */
package br.com.ralronex.adm.exception;

public class CriacaoNaoPermitidaException extends RuntimeException {

    public CriacaoNaoPermitidaException(Class<?> classToThrowException) {
        super("O(a) " + classToThrowException.getSimpleName() + " não pode ser salvo(a).");
    }

    public CriacaoNaoPermitidaException(Class<?> classToThrowException, String message) {
        super("O(a) " + classToThrowException.getSimpleName() + " não pode ser salvo(a). Motivo: " + message);
    }

    public CriacaoNaoPermitidaException(String message) {
        super(message);
    }
}

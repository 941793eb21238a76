/*
 * Unchecked exception refusing a save. The message names the type by its simple name and can add a
 * reason.
 */
package br.com.ralronex.adm.exception;

public class RegistroDuplicadoException extends RuntimeException {
    
    public RegistroDuplicadoException(Class<?> classToThrowException) {
        super("O(a) " + classToThrowException.getSimpleName() + " não pode ser salvo(a).");
    }

    public RegistroDuplicadoException(Class<?> classToThrowException, String message) {
        super("O(a) " + classToThrowException.getSimpleName() + " não pode ser salvo(a). Motivo: " + message);
    }
}

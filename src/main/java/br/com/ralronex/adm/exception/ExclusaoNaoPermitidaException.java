/*
 * Unchecked exception refusing a deletion. The message names the type by its simple name, and the
 * second form appends the given reason.
 */
package br.com.ralronex.adm.exception;

public class ExclusaoNaoPermitidaException extends RuntimeException {
    
    public ExclusaoNaoPermitidaException(Class<?> classToThrowException) {
        super("O(a) " + classToThrowException.getSimpleName() + " não pode ser excluído(a).");
    }
    
    public ExclusaoNaoPermitidaException(Class<?> classToThrowException, String motivo) {
        super("O(a) " + classToThrowException.getSimpleName() + " não pode ser excluído(a). Motivo: " + motivo);
    }
}

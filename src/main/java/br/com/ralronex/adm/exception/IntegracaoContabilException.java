package br.com.ralronex.adm.exception;

import br.com.ralronex.core.exception.EloValidationException;

/**
 * {@link EloValidationException} usada para notificações de erro na integração com a funcionalidade de contabilidade.
 */
public class IntegracaoContabilException extends EloValidationException {

    public IntegracaoContabilException(String message, Throwable cause) {
        super(String.format("Erro ao realizar integração com contabilidade: %s", message));
        // The cause is attached after super; initCause throws IllegalStateException if a cause is
        // already set.
        super.initCause(cause);
    }
}

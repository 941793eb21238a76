package br.com.ralronex.adm.exception;

import br.com.ralronex.core.exception.EloValidationException;

/**
 * Exception lançada quando não existem requisições configuradas.
 */
public class UriNaoConfiguradaException extends EloValidationException {

    /**
     * The message goes to EloValidationException as given.
     */
    public UriNaoConfiguradaException(String message) {
        super(message);
    }
}

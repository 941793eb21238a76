package br.com.ralronex.adm.exception;

import br.com.ralronex.core.exception.EloValidationException;

/**
 * Exception utilizada para relacionar a funcionalidades da integração do BBMNet com o GCO.
 */
public class BBMNetException extends EloValidationException {

    /**
     * The message is passed on as given, with no prefix added.
     */
    public BBMNetException(String mensagem) {
        super(mensagem);
    }
}

package br.com.ralronex.adm.exception;

import br.com.ralronex.core.exception.NoRollbackForException;

/**
 * Exception utilizada para relacionar a funcionalidades da integração do Processo Digital com o GCO.
 */
public class ProcessoDigitalException extends NoRollbackForException {

    /**
     * The message is passed to NoRollbackForException without any prefix.
     */
    public ProcessoDigitalException(String mensagem) {
        super(mensagem);
    }
}

package br.com.ralronex.adm.exception;

/**
 * Exception utilizada para relacionar a funcionalidades da integração do PNCP com o GCO.
 */
public class PncpComunicacaoException extends RuntimeException {

    public PncpComunicacaoException(String mensagem) {
        // Wraps the message as a PNCP sending failure, ending with a period.
        super(String.format("Não foi possível realizar o envio ao PNCP. %s.", mensagem));
    }
}

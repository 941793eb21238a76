package br.com.ralronex.adm.exception;

/**
 * Exception utilizada para relacionar a funcionalidades da integração do Licitanet com o GCO.
 */
public class LicitanetException extends RuntimeException {

    /**
     * A final period is appended, so a message that already ends in one shows two.
     */
    public LicitanetException(String mensagem) {
        super(String.format("Não foi possível realizar a integração. %s.", mensagem));
    }
}

/*
 * Unchecked integration failure. The message either wraps the given text in a fixed sentence or
 * appends the cause's text on a new line, where the cause is only rendered as text and not
 * chained.
 */
package br.com.ralronex.adm.exception;

public class BanrisulException extends RuntimeException {

    public BanrisulException(String mensagem, Throwable causa) {
        super(mensagem + System.lineSeparator() + causa);
    }

    public BanrisulException(String mensagem) {
        super(String.format("Não foi possível realizar a integração. %s.", mensagem));
    }
}

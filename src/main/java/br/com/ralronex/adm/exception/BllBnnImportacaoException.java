/*
 * Unchecked integration failure that wraps the given text in a fixed sentence ending in a period.
 */
package br.com.ralronex.adm.exception;

public class BllBnnImportacaoException extends RuntimeException {

    public BllBnnImportacaoException(String mensagem) {
        super(String.format("Não foi possível realizar a integração. %s.", mensagem));
    }
}

/*
 * Unchecked export failure whose message names the given file type.
 */
package br.com.ralronex.adm.exception;

public class ExportacaoException extends RuntimeException {

    public ExportacaoException(String type) {
        super(String.format("Não foi possível exportar o arquivo %s.", type));
    }

}

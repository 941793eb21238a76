/*
 * Unchecked export failure that appends the cause's simple type and message and chains the cause.
 */
package br.com.ralronex.adm.exception;

public class ExportacaoXlsException extends RuntimeException {

    public ExportacaoXlsException(String message, Exception e) {
        super(String.format("%s Motivo: [%s] %s", message, e.getClass().getSimpleName(), e.getMessage()), e);
    }
}

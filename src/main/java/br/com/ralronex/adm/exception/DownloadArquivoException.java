/*
 * Unchecked download failure. It keeps the message as is, or appends the cause's simple type and
 * message, chains the cause and trims the result.
 */
package br.com.ralronex.adm.exception;

public class DownloadArquivoException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public DownloadArquivoException(String message) {
		super(message);
	}

	public DownloadArquivoException(String message, Exception e) {
		super(String.format("%s %n Motivo: [%s] %s", message, e.getClass().getSimpleName(), e.getMessage()).trim(), e);
	}
}

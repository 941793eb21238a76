/*
 * Unchecked exception whose message always puts a fixed Portuguese sentence before the given
 * reason. ofMultiple joins several named errors into one such exception, with one line per model.
 */
package br.com.ralronex.adm.modelodados.exception;

import java.util.Map;
import java.util.StringJoiner;

public class ModeloDadosException extends RuntimeException {
	public ModeloDadosException(String message) {
		super(String.format("Não foi possível gerar o modelo de dados. Motivo: %s", message));
	}
	
	public static ModeloDadosException ofMultiple(Map<String, Exception> errors) {
		String lineSeparator = System.lineSeparator();
		StringJoiner sj = new StringJoiner(lineSeparator);
		errors.forEach((name, error) -> {
			sj.add(String.format("Modelo: %s - Motivo: %s", name, error.getMessage()));
		});
		// The leading separator puts the first model entry on its own line after the prefix. An
		// empty map yields only the prefix and a separator.
		return new ModeloDadosException(lineSeparator.concat(sj.toString()));
	}
}

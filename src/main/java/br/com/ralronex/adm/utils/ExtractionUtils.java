/*
 * Runs a supplier and wraps its result, turning a NullPointerException thrown during the call into
 * an empty wrapper whose orElse then returns the fallback.
 */
package br.com.ralronex.adm.utils;

import java.util.function.Supplier;

/**
 * Classe utilitária relacionada a {@link Object}.
 */
public class ExtractionUtils {

	public static <T> Extracted<T> extractFrom(Supplier<T> supplier) {
		try {
			return new Extracted<>(supplier.get());
		} catch (NullPointerException e) {
			return new Extracted<>(null);
		}
	}

	public static class Extracted<T> {
		private final T value;

		public Extracted(T value) {
			this.value = value;
		}

		public T orElse(T element) {
			return value != null ? value : element;
		}
	}
}

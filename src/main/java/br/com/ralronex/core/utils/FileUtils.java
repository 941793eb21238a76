/*
 * Reads classpath resources as text.
 */
package br.com.ralronex.core.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import org.springframework.core.io.ClassPathResource;

public final class FileUtils {

    private FileUtils() {
    }

    public static String readResourceAsString(String path) {
        // The stream is closed even when reading fails, and its bytes are decoded as UTF-8.
        try (InputStream in = new ClassPathResource(path).getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing or unreadable resource is rethrown unchecked with its path, so callers
            // need no throws clause.
            throw new UncheckedIOException("Não foi possível ler o recurso " + path, e);
        }
    }
}

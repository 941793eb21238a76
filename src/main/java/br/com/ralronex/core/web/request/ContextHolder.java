/*
 * The thread's map lives until clear is called, so a pooled thread that skips clear keeps its
 * values for its next task.
 */
package br.com.ralronex.core.web.request;

import br.com.ralronex.multitenant.context.HeaderContextHolder;

import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.NamedThreadLocal;

/**
 * The context values of the current thread: values set on it first, then the request headers.
 * Keys ignore case.
 */
public final class ContextHolder {

    public static final String ENTIDADE = "entidade";

    public static final String EXERCICIO = "exercicio";

    /**
     * Each thread gets its own empty map on first get, so get never returns null here.
     */
    private static final ThreadLocal<Map<String, String>> VALUES =
            NamedThreadLocal.withInitial(() -> new TreeMap<>(String.CASE_INSENSITIVE_ORDER));

    private ContextHolder() {
    }

    public static void setKeyValue(String key, String value) {
        VALUES.get().put(key, value);
    }

    public static void clear() {
        // The next get creates a fresh empty map.
        VALUES.remove();
    }

    public static String getHeaderValueStr(String key) {
        String value = VALUES.get().get(key);
        // A value set on the thread wins over a header with the same key; a key set to null falls
        // through to the header.
        return value != null ? value : HeaderContextHolder.getHeaders().get(key);
    }

    public static String getHeaderValue(String key) {
        return getHeaderValueStr(key);
    }

    public static Integer getHeaderValueEntidade() {
        return toInteger(getHeaderValueStr(ENTIDADE));
    }

    public static Integer getHeaderValueExercicio() {
        return toInteger(getHeaderValueStr(EXERCICIO));
    }

    public static boolean hasHeadersValue() {
        // True when either source has any entry, not only entidade or exercicio.
        return !VALUES.get().isEmpty() || !HeaderContextHolder.getHeaders().isEmpty();
    }

    private static Integer toInteger(String value) {
        // Digits only: "12" gives 12, while null, "", "-1" or " 12" give null; a digit string
        // beyond int range throws NumberFormatException.
        return StringUtils.isNumeric(value) ? Integer.valueOf(value) : null;
    }
}

/*
 * A map stored with setHeaders wins; else a fresh map is built from the servlet request Spring's
 * RequestContextHolder has bound, and with neither an empty map comes back.
 */
package br.com.ralronex.multitenant.context;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

import org.springframework.core.NamedThreadLocal;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * The request headers of the current thread: the ones set on it (a copy carried to another
 * thread), else those of the request it serves. Keys ignore case.
 */
public final class HeaderContextHolder {

    /**
     * No initial value, so get returns null until setHeaders runs on this thread, which sends
     * getHeaders to the request.
     */
    private static final ThreadLocal<Map<String, String>> HEADERS = new NamedThreadLocal<>("Headers");

    private HeaderContextHolder() {
    }

    public static Map<String, String> getHeaders() {
        Map<String, String> headers = HEADERS.get();
        if (headers != null) {
            return headers;
        }
        // Built anew on each call, so changes to it are not kept, whereas the stored map is
        // returned itself.
        Map<String, String> requestHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (RequestContextHolder.getRequestAttributes() instanceof ServletRequestAttributes attributes) {
            HttpServletRequest request = attributes.getRequest();
            // For a header sent more than once getHeader gives its first value.
            Collections.list(request.getHeaderNames()).forEach(name -> requestHeaders.put(name, request.getHeader(name)));
        }
        return requestHeaders;
    }

    public static void setHeaders(Map<String, String> headers) {
        if (headers == null) {
            // Null drops the stored copy, so later lookups read the request again.
            HEADERS.remove();
        } else {
            Map<String, String> copy = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            // Copying into a case-insensitive map makes "Entidade" and "entidade" equal whatever
            // map was passed, and later changes to that map do not reach it.
            copy.putAll(headers);
            HEADERS.set(copy);
        }
    }
}

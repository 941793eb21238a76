package br.com.ralronex.core.context;

import br.com.ralronex.core.web.request.ContextHolder;

import org.apache.commons.lang3.StringUtils;

/**
 * The client address a proxy in front of the service reported in the request headers.
 */
public final class HeaderContextHolder {

    private HeaderContextHolder() {
    }

    public static String getRemoteAddress() {
        String forwarded = ContextHolder.getHeaderValueStr("X-Forwarded-For");
        if (StringUtils.isNotBlank(forwarded)) {
            return forwarded.split(",")[0].trim();
        }
        return ContextHolder.getHeaderValueStr("X-Real-IP");
    }
}

package br.com.ralronex.core.utils;

import java.util.Optional;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

public final class SecurityUtils {

    private SecurityUtils() {
    }

    /**
     * The name of the authenticated user: the token's preferred username when the sign-in put a
     * Keycloak token in the request, else the Authentication's name; null when nobody is signed in.
     */
    public static String getUsername() {
        return br.com.ralronex.adm.utils.SecurityUtils.getAccessToken()
                .map(token -> token.getPreferredUsername())
                .or(() -> Optional.ofNullable(SecurityContextHolder.getContext().getAuthentication())
                        .map(Authentication::getName))
                .orElse(null);
    }
}

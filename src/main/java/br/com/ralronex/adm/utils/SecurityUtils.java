/*
 * Resolves the Keycloak access token of the current user. A token pinned to the current thread
 * takes precedence; otherwise the code reads the one stored in the request attributes. Code
 * running outside a request, or on behalf of another token, sets the override first with
 * setAccessToken and later clears it with null.
 */
package br.com.ralronex.adm.utils;

import java.util.Objects;
import java.util.Optional;

import org.keycloak.KeycloakSecurityContext;
import org.keycloak.representations.AccessToken;
import org.keycloak.representations.JsonWebToken;
import org.springframework.core.NamedThreadLocal;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

public class SecurityUtils {

    private static final ThreadLocal<Optional<AccessToken>> THREAD_LOCAL = new NamedThreadLocal<>("EloAccessToken");

    /**
     * Passing Optional.empty pins "no token", so getAccessToken returns empty without falling back
     * to the request; passing null removes the override.
     */
    public static void setAccessToken(Optional<AccessToken> accessToken) {
	if (Objects.nonNull(accessToken)) {
	    THREAD_LOCAL.set(accessToken);
	} else {
	    THREAD_LOCAL.remove();
	}
    }

    public static Optional<AccessToken> getAccessToken() {
	Optional<AccessToken> accessToken = THREAD_LOCAL.get();
	if (Objects.nonNull(accessToken)) {
	    return accessToken;
	}
	return getActualAccessToken();
    }

    public static Optional<AccessToken> getActualAccessToken() {
	return getSecurityContext().map(KeycloakSecurityContext::getToken);
    }

    /**
     * Empty when no request is bound to the thread, or when the request has no Keycloak context
     * attribute.
     */
    private static Optional<KeycloakSecurityContext> getSecurityContext() {
	return Optional.ofNullable(RequestContextHolder.getRequestAttributes())
		.map(requestAttributes -> (KeycloakSecurityContext) requestAttributes.getAttribute(KeycloakSecurityContext.class.getName(), RequestAttributes.SCOPE_REQUEST));
    }

    /**
     * Returns the subject claim of the token, or the literal system_user when no token is found.
     */
    public static String getIdUsuarioLogado() {
	return getAccessToken().map(JsonWebToken::getSubject).orElse("system_user");
    }

}

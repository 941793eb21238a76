/*
 * Carries thread-bound request state from a request thread to a worker thread. getContext runs on
 * the calling thread and snapshots the request attributes, forwarded headers, the logging MDC map,
 * the Spring security context, the tenant, the access token and a fixed list of ContextHolder
 * header values. restoreContext must then run on the worker thread before any code there reads
 * those holders. Servlet request attributes are wrapped in CustomRequestAttributes, so their
 * values are served from a copy instead of the live request.
 */
package br.com.ralronex.adm.service;

import br.com.ralronex.adm.utils.SecurityUtils;
import br.com.ralronex.core.web.request.ContextHolder;
import br.com.ralronex.multitenant.context.HeaderContextHolder;
import br.com.ralronex.multitenant.domain.Tenant;
import br.com.ralronex.multitenant.filter.TenantContextHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

import org.keycloak.representations.AccessToken;
import org.slf4j.MDC;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Slf4j
public class AsyncContext {

    private RequestAttributes requestAttributes;
    private Map<String, String> headers;
    private Map<String, String> mdcContext;
    private SecurityContext securityContext;
    private Tenant tenant;

    /**
     * Holds only the keys whose header value was non-null at capture time, so restoreContext never
     * writes nulls into ContextHolder.
     */
    private final Map<String, String> contextValues = new HashMap<>();

    private Optional<AccessToken> accessToken;

    private void addContextValue(String key) {
        String value = ContextHolder.getHeaderValueStr(key);
        if (Objects.nonNull(value)) {
            log.debug("Vai salvar o valor de contexto {} = {}", key, valueForLog(key, value));
            contextValues.put(key, value);
        }
    }

    private void restoreContextValue(String key) {
        String value = contextValues.get(key);
        if (Objects.nonNull(value)) {
            log.debug("Vai devolver o valor de contexto {} = {}", key, valueForLog(key, value));
            ContextHolder.setKeyValue(key, value);
        }
    }

    // Oculta o segredo do cliente no log
    private static String valueForLog(String key, String value) {
        return "CLIENT_SECRET".equals(key) ? "***" : value;
    }

    public static AsyncContext getContext() {
        log.debug("Vai guardar o contexto");
        AsyncContext context = new AsyncContext();
        RequestAttributes requestAttributes = RequestContextHolder.getRequestAttributes();
        // Plain servlet attributes are wrapped once; an instance that is already wrapped is
        // reused, and null or non-servlet attributes are kept as they are.
        if (requestAttributes instanceof ServletRequestAttributes && !(requestAttributes instanceof CustomRequestAttributes)) {
            requestAttributes = new CustomRequestAttributes((ServletRequestAttributes) requestAttributes);
        }
        context.requestAttributes = requestAttributes;
        context.headers = HeaderContextHolder.getHeaders();
        // A copy is taken, so later MDC changes on the calling thread do not reach the worker.
        context.mdcContext = MDC.getCopyOfContextMap();
        context.securityContext = SecurityContextHolder.getContext();
        context.tenant = TenantContextHolder.getTenant();
        context.accessToken = SecurityUtils.getAccessToken();
        // Each listed key is captured only if ContextHolder has a value for it; valueForLog masks
        // CLIENT_SECRET in the debug log.
        context.addContextValue("Referer");
        context.addContextValue("ENTIDADE");
        context.addContextValue("ENTIDADE_NOME");
        context.addContextValue("EXERCICIO");
        context.addContextValue("COMPETENCIA");
        context.addContextValue("MODULO");
        context.addContextValue("ACTIVE_VIEW");
        context.addContextValue("REMOTE_IP");
        context.addContextValue("APPLICATION");
        context.addContextValue("OSUSER");
        context.addContextValue("OPENED_SCREENS");
        context.addContextValue("UNIFICACAO");
        context.addContextValue("CLIENT_ID");
        context.addContextValue("CLIENT_SECRET");
        context.addContextValue("VERSAO_PPA");
        context.addContextValue("VERSAO_LOA");
        context.addContextValue("VERSAO_LDO");
        log.debug("Terminou de obter o contexto: {}", context);
        return context;
    }

    public void restoreContext() {
        log.debug("Vai restaurar o contexto {}", this);
        // Headers and MDC are restored only when they were captured as non-null; otherwise the
        // worker keeps its own values.
        if (Objects.nonNull(headers)) {
            HeaderContextHolder.setHeaders(headers);
        }
        if (Objects.nonNull(mdcContext)) {
            MDC.setContextMap(mdcContext);
        }
        SecurityUtils.setAccessToken(accessToken);

        // Unlike headers and MDC, these are written without a null check, and a null
        // request-attributes snapshot resets RequestContextHolder on this thread.
        RequestContextHolder.setRequestAttributes(requestAttributes);
        SecurityContextHolder.setContext(securityContext);
        TenantContextHolder.setTenant(tenant);
        // Replays only the captured keys; keys that had no value at capture are left untouched in
        // the worker's ContextHolder.
        contextValues.keySet().forEach(this::restoreContextValue);
        log.debug("Terminou de restaurar o contexto");
    }

}

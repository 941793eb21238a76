/*
 * Sets five kinds of thread-bound context on the test thread: tenant, headers, a context key
 * value, an MDC entry and a Spring Security authentication. It captures them with
 * AsyncContext.getContext and reads them back on a new single-thread executor after
 * restoreContext. A first task shows the worker thread starts with no tenant, so the values seen
 * later come from the restore. The finally block resets the holders that were set, so nothing
 * reaches later tests on this thread.
 */
package br.com.ralronex.adm.service;

import static org.assertj.core.api.Assertions.assertThat;

import br.com.ralronex.core.web.request.ContextHolder;
import br.com.ralronex.multitenant.context.HeaderContextHolder;
import br.com.ralronex.multitenant.domain.Tenant;
import br.com.ralronex.multitenant.filter.TenantContextHolder;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.jupiter.api.Test;
import org.slf4j.MDC;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Job 29: the context of a thread (tenant, headers, context values, MDC, signed-in user) copied
 * to another thread by AsyncContext.
 */
class AsyncContextTest {

    @Test
    void restoresTheCapturedContextOnAnotherThread() throws Exception {
        TenantContextHolder.setTenant(new Tenant("cliente-b"));
        HeaderContextHolder.setHeaders(Map.of("exercicio", "2024"));
        ContextHolder.setKeyValue("ENTIDADE", "3");
        MDC.put("trace", "abc");
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("ana", "x"));
        // The capture follows all five setters, so the snapshot holds their values.
        AsyncContext context = AsyncContext.getContext();
        ExecutorService other = Executors.newSingleThreadExecutor();
        try {
            // Runs on the same worker before any restore and finds no tenant, so the new thread
            // does not inherit it.
            assertThat(other.submit(TenantContextHolder::getTenantId).get()).isEmpty();
            String restored = other.submit(() -> {
                context.restoreContext();
                // Entidade is read from the ContextHolder key "ENTIDADE" and exercicio from the
                // header map. The expected string is therefore tenant, 3, 2024, trace and user
                // name, joined by single spaces.
                return TenantContextHolder.getTenantId().orElse(null) + " " + ContextHolder.getHeaderValueEntidade() + " "
                        + ContextHolder.getHeaderValueExercicio() + " " + MDC.get("trace") + " "
                        + SecurityContextHolder.getContext().getAuthentication().getName();
            }).get();
            assertThat(restored).isEqualTo("cliente-b 3 2024 abc ana");
        } finally {
            // Runs even when an assertion fails, so the holders are reset whatever the outcome.
            other.shutdown();
            TenantContextHolder.setTenant(null);
            HeaderContextHolder.setHeaders(null);
            ContextHolder.clear();
            MDC.clear();
            SecurityContextHolder.clearContext();
        }
    }
}

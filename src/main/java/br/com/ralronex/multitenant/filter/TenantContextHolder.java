/*
 * setTenant stores the thread's tenant or, given null, removes it; getTenant returns null until
 * one is set.
 */
package br.com.ralronex.multitenant.filter;

import br.com.ralronex.multitenant.domain.Tenant;

import java.util.Optional;

import org.springframework.core.NamedThreadLocal;

/**
 * The tenant of the current thread.
 */
public final class TenantContextHolder {

    private static final ThreadLocal<Tenant> TENANT = new NamedThreadLocal<>("Tenant");

    private TenantContextHolder() {
    }

    public static Tenant getTenant() {
        return TENANT.get();
    }

    public static void setTenant(Tenant tenant) {
        if (tenant == null) {
            TENANT.remove();
        } else {
            TENANT.set(tenant);
        }
    }

    public static Optional<String> getTenantId() {
        // Empty both when no tenant is set and when its id is null.
        return Optional.ofNullable(getTenant()).map(Tenant::getId);
    }
}

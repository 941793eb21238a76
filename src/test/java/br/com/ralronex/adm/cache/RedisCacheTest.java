/*
 * Checks the cache setup of the running program. The CacheResolver turns an operation's cache name
 * into a prefixed cache; the CacheManager finds it under that name, and Redis stores it as a map.
 * Then the KeyGenerator's keys are checked: they join the tenant, the request's entidade header, a
 * module part, the class, the method and the arguments. The tenant and the fake request are
 * thread-bound and are reset after the test.
 */
package br.com.ralronex.adm.cache;

import static org.assertj.core.api.Assertions.assertThat;

import br.com.ralronex.adm.ProgramTest;
import br.com.ralronex.multitenant.domain.Tenant;
import br.com.ralronex.multitenant.filter.TenantContextHolder;

import java.lang.reflect.Method;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.redisson.api.RType;
import org.redisson.api.RedissonClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.CacheManager;
import org.springframework.cache.interceptor.CacheOperationInvocationContext;
import org.springframework.cache.interceptor.CacheResolver;
import org.springframework.cache.interceptor.CacheableOperation;
import org.springframework.cache.interceptor.KeyGenerator;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Job 28: the Redisson cache manager, the resolver that prefixes the cache names and the keys
 * that tell tenants and entidades apart.
 */
class RedisCacheTest extends ProgramTest {

    @Autowired
    private CacheManager cacheManager;

    @Autowired
    private CacheResolver cacheResolver;

    @Autowired
    private KeyGenerator keyGenerator;

    @Autowired
    private RedissonClient redisson;

    /**
     * Resets both thread-bound holders so the tenant and the fake request don't reach later tests
     * on this thread.
     */
    @AfterEach
    void clearContext() {
        TenantContextHolder.setTenant(null);
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    void cachesInRedisUnderThePrefixedNameWithTenantAwareKeys() throws NoSuchMethodException {
        // An anonymous subclass with an initializer block sets the cache name on the builder
        // before build is called.
        CacheableOperation operation = new CacheableOperation.Builder() {
            {
                setCacheName("cache-test");
            }
        }.build();
        // clearContext serves as the invoked method, and its class and name appear in the
        // generated key.
        Method method = getClass().getDeclaredMethod("clearContext");
        cacheResolver.resolveCaches(invocation(operation, method)).forEach(cache -> cache.put("k", "valor"));

        // Reading through the CacheManager under the prefixed name proves the resolver added the
        // oxy-adm prefix. The Redis key of that name has type MAP.
        assertThat(cacheManager.getCache("oxy-adm:cache-test").get("k", String.class)).isEqualTo("valor");
        assertThat(redisson.getKeys().getType("oxy-adm:cache-test")).isEqualTo(RType.MAP);

        // With entidade header 7 and no tenant, the key begins with common. With tenant cliente-a,
        // the tenant takes that place. The arguments 1 and x end the key, joined by a hyphen.
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addHeader("entidade", "7");
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        assertThat(keyGenerator.generate(this, method, 1, "x")).isEqualTo("common:7:adm:RedisCacheTest:clearContext:1-x");
        TenantContextHolder.setTenant(new Tenant("cliente-a"));
        assertThat(keyGenerator.generate(this, method, 1, "x")).isEqualTo("cliente-a:7:adm:RedisCacheTest:clearContext:1-x");
    }

    /**
     * A minimal invocation context: the operation, this test as the target, the method and an
     * empty argument array.
     */
    private CacheOperationInvocationContext<CacheableOperation> invocation(CacheableOperation operation, Method method) {
        return new CacheOperationInvocationContext<>() {
            @Override
            public CacheableOperation getOperation() {
                return operation;
            }

            @Override
            public Object getTarget() {
                return RedisCacheTest.this;
            }

            @Override
            public Method getMethod() {
                return method;
            }

            @Override
            public Object[] getArgs() {
                return new Object[0];
            }
        };
    }
}

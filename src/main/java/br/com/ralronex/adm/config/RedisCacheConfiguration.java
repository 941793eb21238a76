/*
 * Wires Spring's cache abstraction to Redisson. With the Redisson flag on, cacheManager gathers
 * every CacheEntity bean into a Redisson manager keyed by prefixed id; otherwise a no-op manager
 * stands in. Both bean methods store their result in the cacheManager field, which the
 * cacheResolver lambda reads on each call, so lookups go through whichever manager was built. Keys
 * come from TenantAwareKeyGenerator.
 */
package br.com.ralronex.adm.config;

import br.com.ralronex.adm.cache.CacheConfig;
import br.com.ralronex.adm.cache.CacheEntity;
import br.com.ralronex.adm.cache.TenantAwareKeyGenerator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.redisson.api.RedissonClient;
import org.redisson.spring.cache.RedissonSpringCacheManager;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.cache.CacheManager;
import org.springframework.cache.annotation.CachingConfigurer;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.cache.interceptor.CacheResolver;
import org.springframework.cache.interceptor.KeyGenerator;
import org.springframework.cache.support.NoOpCacheManager;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@EnableCaching
public class RedisCacheConfiguration implements CachingConfigurer {

    /**
     * Used both when registering caches and when resolving them, so the two must match: an entity
     * with id x is stored as oxy-adm:x, and an annotation naming x finds it.
     */
    private static final String CACHE_PREFIX = "oxy-adm:";
    private final ApplicationContext applicationContext;
    private final RedissonClient redisClient;

    /**
     * Set by whichever manager bean method runs and read later by the resolver lambda, not at
     * construction.
     */
    private CacheManager cacheManager;

    public RedisCacheConfiguration(ApplicationContext applicationContext, RedissonClient redisClient) {
        this.applicationContext = applicationContext;
        this.redisClient = redisClient;
    }

    /**
     * Created only with ralronex.redisson.enabled=true. Otherwise noOpCacheManager supplies a
     * manager that stores nothing.
     */
    @Bean
    @ConditionalOnProperty(name = "ralronex.redisson.enabled", havingValue = "true")
    public CacheManager cacheManager() {
        this.cacheManager = createCacheManager();
        return this.cacheManager;
    }

    @Bean
    @ConditionalOnMissingBean(CacheManager.class)
    public CacheManager noOpCacheManager() {
        this.cacheManager = new NoOpCacheManager();
        return this.cacheManager;
    }

    private CacheManager createCacheManager() {

        Map<String, CacheConfig> configMap = new HashMap<>();
        // putIfAbsent keeps the first config seen when two entities share an id; which one wins
        // follows the order getBeansOfType returns.
        applicationContext.getBeansOfType(CacheEntity.class).forEach((beanName, cacheEntity) ->
            configMap.putIfAbsent(CACHE_PREFIX.concat(cacheEntity.getId()), cacheEntity.getConfig()));

        return new RedissonSpringCacheManager(redisClient, configMap);
    }

    @Bean
    public KeyGenerator keyGenerator() {
        return new TenantAwareKeyGenerator();
    }

    @Bean
    public CacheResolver cacheResolver() {
        // Annotations name caches without the prefix, so each name is prefixed here; a name the
        // manager returns null for is dropped from the list rather than passed on as null.
        return context -> {
            Collection<String> cacheNames = context.getOperation().getCacheNames();

            return cacheNames.stream()
                .map(name -> cacheManager.getCache(CACHE_PREFIX + name))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        };
    }

}

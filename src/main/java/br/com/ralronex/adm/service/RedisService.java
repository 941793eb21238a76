/*
 * Wraps a Redisson client with key names scoped by tenant and module. getKey turns each
 * category/key pair into one full key, and the other methods act on a pair, a whole category by
 * pattern, or a full key. When isEnabled is false, the pair- and category-based methods return
 * null, false or empty results without calling Redis. publishByFullKey, setAndKeepTLL and
 * deleteByFullKey do not check isEnabled.
 */
package br.com.ralronex.adm.service;

import br.com.ralronex.multitenant.filter.TenantContextHolder;

import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.StringJoiner;
import java.util.function.BiFunction;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.redisson.api.RBucket;
import org.redisson.api.RType;
import org.redisson.api.RedissonClient;
import org.redisson.api.options.KeysScanOptions;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Slf4j
@Service
@RequiredArgsConstructor
public class RedisService {


    private static final String DELIMITER = ":";
    private static final String OXY_ADM = "oxy-adm";

    public static final Duration DEFAULT_DURATION = Duration.ofHours(1);

    /**
     * Chooses how to read a key by its Redis type. A plain object yields the stored value itself,
     * while map, set, list and stream yield Redisson live handles.
     */
    protected static final Map<RType, BiFunction<RedissonClient, String, Object>> RETRIEVERS = Map.of(
            RType.OBJECT, (c, key) -> c.getBucket(key).get(),
            RType.MAP, RedissonClient::getMap,
            RType.SET, RedissonClient::getSet,
            RType.LIST, RedissonClient::getList,
            RType.STREAM, RedissonClient::getStream
    );

    /**
     * Defaults to "api" when the property is missing. It is part of every key, so modules sharing
     * one Redis keep separate names.
     */
    @Value("${spring.application.name:api}")
    private String moduleName;
    @Getter
    private final RedissonClient client;

    /**
     * Only the client id decides this, so a client with that id turns every guarded method into a
     * no-op.
     */
    public boolean isEnabled() {
        return !"fake_client".equals(this.client.getId());
    }

    /**
     * Replaces '*' and ':' with '-' so a name can neither add a key level nor act as a scan
     * wildcard. A null text becomes "null".
     */
    private String sanitize(final String text) {
        return String.valueOf(text).replace('*', '-').replace(DELIMITER, "-");
    }

    /**
     * Example: with no tenant, module "api", category "progress-dto-7" and key "abc", the result
     * is "oxy-adm:no-tenant:api:progress-dto-7:abc". With key "" the result ends in ':', which the
     * pattern methods rely on.
     */
    public String getKey(final String category, final String key) {
        return new StringJoiner(DELIMITER).add(OXY_ADM).add(TenantContextHolder.getTenantId().orElse("no-tenant")).add(this.moduleName).add(this.sanitize(category)).add(this.sanitize(key)).toString();
    }

    public <T> String publish(final String category, final String key, final T value, final Duration duration) {
        if (!this.isEnabled()) {
            return null;
        }

        final String keyName = this.getKey(category, key);

        return this.publishByFullKey(keyName, value, duration);
    }

    public <T> String publish(final String category, final String key, final T value) {
        return this.publish(category, key, value, DEFAULT_DURATION);
    }

    public <T> String publishByFullKey(final String keyName, final T value, final Duration duration) {
        log.debug("Definindo valor para a chave {} = {}", keyName, value);

        final RBucket<T> bucket = this.client.getBucket(keyName);
        // The write is asynchronous and not awaited, so the key name is returned before Redis
        // confirms it and write errors do not reach the caller. The value expires after duration.
        bucket.setAsync(value, duration);

        return keyName;
    }

    /**
     * Replaces the value but keeps the key's remaining time to live. Like publishByFullKey, the
     * write is not awaited.
     */
    public <T> String setAndKeepTLL(final String keyName, final T value) {
        log.debug("Definindo valor para a chave {} = {}", keyName, value);

        this.getClient().getBucket(keyName).setAndKeepTTLAsync(value);

        return keyName;
    }


    public boolean delete(final String category, final String key) {
        if (!this.isEnabled()) {
            return false;
        }

        final String keyName = this.getKey(category, key);
        log.debug("Removendo chave {}", keyName);

        return this.deleteByFullKey(keyName);
    }

    public boolean delete(final String category) {
        if (!this.isEnabled()) {
            return false;
        }

        // The trailing delimiter from the empty key limits the match to this category:
        // "…:progress-dto-7:*" does not match keys of "progress-dto-70".
        final String keyName = this.getKey(category, "").concat("*");
        log.debug("Removendo todas as chaves {}", keyName);

        // True only if at least one key was removed.
        return this.client.getKeys().deleteByPattern(keyName) > 0;
    }

    public boolean deleteByFullKey(final String keyName) {
        // False when the key did not exist.
        return this.client.getKeys().delete(keyName) > 0;
    }

    public Set<String> retrieveKeys(final String category) {
        if (!this.isEnabled()) {
            return Set.of();
        }

        final Set<String> keyNames = new HashSet<>();

        final String keyName = this.getKey(category, "").concat("*");
        // Returns full key names, not the short keys passed to getKey.
        this.client.getKeys().getKeys(KeysScanOptions.defaults().pattern(keyName)).forEach(keyNames::add);

        return keyNames;
    }

    @SuppressWarnings("unchecked")
    public <T> Map<String, T> retrieveAllValues(final String category) {
        if (!this.isEnabled()) {
            return Map.of();
        }

        final Map<String, T> map = new HashMap<>();

        // Result map keys are full key names. A key that is gone or has an unmapped type by the
        // time it is read is left out.
        final String pattern = this.getKey(category, "").concat("*");
        this.client.getKeys().getKeys(KeysScanOptions.defaults().pattern(pattern))
                .forEach(key -> this.retrieveByFullKey(key).ifPresent(value -> map.put(key, (T)value))); // NOSONAR

        return map;
    }

    public <T> Optional<T> retrieve(final String category, final String key) {
        return this.retrieveByFullKey(this.getKey(category, key));
    }

    @SuppressWarnings("unchecked")
    public <T> Optional<T> retrieveByFullKey(final String keyName) {
        if (!this.isEnabled()) {
            return Optional.empty();
        }

        log.trace("Obtendo valor para a chave {}", keyName);
        // A missing key, or a type absent from RETRIEVERS, gives an empty Optional.
        final RType type = this.client.getKeys().getType(keyName);

        // The cast to T is unchecked, so a wrong T fails only when the caller uses the value.
        return Optional.ofNullable(type).map(RETRIEVERS::get).map(retriever -> (T)retriever.apply(this.client, keyName));
    }

}

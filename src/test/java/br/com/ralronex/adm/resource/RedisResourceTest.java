/*
 * Drives the /api/redis endpoints over HTTP through the rest client inherited from ProgramTest. It
 * stores two values under one category and checks each read, list and delete path. Keys are listed
 * in qualified form, so the assertions compare against PREFIX plus the short key. Reads after
 * writes are polled, because the listing may lag the writes.
 */
package br.com.ralronex.adm.resource;

import static org.assertj.core.api.Assertions.assertThat;

import br.com.ralronex.adm.Await;
import br.com.ralronex.adm.ProgramTest;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

/**
 * Job 3: keys of a category stored, read, listed and deleted in Redis through /api/redis.
 */
class RedisResourceTest extends ProgramTest {

    /**
     * The qualified form the endpoints return for a key of this category; the short key is
     * appended, so k1 is listed as PREFIX + "k1".
     */
    private static final String PREFIX = "oxy-adm:no-tenant:adm:redis-resource-test:";

    @Test
    void storesListsAndDeletesTheKeysOfACategory() throws InterruptedException {
        // Empties the category first, so keys left by an earlier run cannot push the count past
        // two.
        rest.delete("/api/redis/redis-resource-test");
        rest.postForEntity("/api/redis/redis-resource-test/k1", "um", Void.class);
        rest.postForEntity("/api/redis/redis-resource-test/k2", "dois", Void.class);

        assertThat(rest.getForObject("/api/redis/enabled", Boolean.class)).isTrue();
        // Await.until retries the read until the map holds two entries; the map must then hold
        // exactly the two qualified keys with their values.
        assertThat(Await.until(() -> rest.getForObject("/api/redis/redis-resource-test/all-values", Map.class), m -> m.size() == 2))
                .isEqualTo(Map.of(PREFIX + "k1", "um", PREFIX + "k2", "dois"));
        assertThat(rest.getForObject("/api/redis/redis-resource-test/k1", String.class)).isEqualTo("um");
        assertThat(rest.getForObject("/api/redis/redis-resource-test", String[].class)).containsExactlyInAnyOrder(PREFIX + "k1", PREFIX + "k2");

        assertThat(rest.exchange("/api/redis/redis-resource-test/k1", HttpMethod.DELETE, HttpEntity.EMPTY, Void.class).getStatusCode())
                .isEqualTo(HttpStatus.OK);
        // A deleted key answers 404 on read; the category delete below then removes what remains,
        // here k2, leaving an empty listing.
        assertThat(rest.getForEntity("/api/redis/redis-resource-test/k1", String.class).getStatusCode()).isEqualTo(HttpStatus.NOT_FOUND);
        assertThat(rest.exchange("/api/redis/redis-resource-test", HttpMethod.DELETE, HttpEntity.EMPTY, Void.class).getStatusCode())
                .isEqualTo(HttpStatus.OK);
        assertThat(rest.getForObject("/api/redis/redis-resource-test", String[].class)).isEmpty();
    }
}

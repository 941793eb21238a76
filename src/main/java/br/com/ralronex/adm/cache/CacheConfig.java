/*
 * Lets Redisson cache settings be given as Duration values, converted to milliseconds; the
 * TTL-only constructor passes 0 as the max idle time.
 */
package br.com.ralronex.adm.cache;

import java.time.Duration;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class CacheConfig extends org.redisson.spring.cache.CacheConfig {
  public CacheConfig(Duration ttl, Duration maxIdleTime) {
    super(ttl.toMillis(), maxIdleTime.toMillis());
  }

  public CacheConfig(Duration ttl) {
    super(ttl.toMillis(), 0L);
  }
}

/*
 * Sets up the RedissonClient and imports the Redis, progress and notification services and
 * resources. Redisson's own auto-configuration is excluded, so the client comes only from here:
 * with ralronex.redisson.enabled=true, redissonClient connects using the profile named by
 * ralronex.redisson.profile; otherwise redissonFakeClient supplies a RedissonFakeClient so beans
 * that need a RedissonClient can still be created.
 */
package br.com.ralronex.adm.config;

import br.com.ralronex.adm.resource.ProgressResource;
import br.com.ralronex.adm.resource.RedisResource;
import br.com.ralronex.adm.service.NotificationWebSocketService;
import br.com.ralronex.adm.service.ProgressService;
import br.com.ralronex.adm.service.RedisService;
import br.com.ralronex.adm.service.RedissonFakeClient;

import java.util.Map;
import java.util.Objects;

import lombok.extern.slf4j.Slf4j;

import org.redisson.Redisson;
import org.redisson.api.RedissonClient;
import org.redisson.config.Config;
import org.redisson.spring.starter.RedissonAutoConfiguration;
import org.redisson.spring.starter.RedissonAutoConfigurationV2;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.scheduling.annotation.EnableAsync;

@Slf4j
@Configuration
@Import({
    RedisService.class,
    RedisResource.class,
    ProgressService.class,
    ProgressResource.class,
    NotificationWebSocketService.class,
    RedisConfiguration.EnableAsyncWhenRedissonIsEnabled.class
})
@EnableAutoConfiguration(
    exclude = {
        RedissonAutoConfiguration.class,
        RedissonAutoConfigurationV2.class
    })
public class RedisConfiguration {

  // Lookups use the upper-cased profile, so these keys must stay upper case.
  private static final Map<String, String> MAP_CONFIG = Map.of(
      "DEV", "rediss://redis-dev.example:6379",
      "QA", "rediss://redis-qa.example:6379",
      "PROD", "rediss://redis-prod.example:6379"
  );

  // The default LOCAL has no entry in MAP_CONFIG and so takes the single-server branch below.
  @Value("${ralronex.redisson.profile:LOCAL}")
  private String redissonProfile;

  @Bean(destroyMethod = "shutdown")
  @ConditionalOnProperty(name = "ralronex.redisson.enabled", havingValue = "true")
  public RedissonClient redissonClient() {

    log.info("Iniciando configuração do Redisson: {}", redissonProfile);

    // Upper-casing makes the lookup case-insensitive, so dev finds the DEV entry; String.valueOf
    // turns a null profile into the text null, which becomes NULL and matches no entry.
    var address = MAP_CONFIG.get(String.valueOf(redissonProfile).toUpperCase());
    Config config = new Config();

    // Perfis sem endereço mapeado usam um Redis local
    if (Objects.isNull(address)) {
      config.useSingleServer()
          .setAddress("redis://127.0.0.1:6380")
          .setConnectionMinimumIdleSize(10)
          .setDatabase(1);
    } else {
      // Mapped profiles use cluster mode with TLS hostname checking, keeping 24 idle connections
      // to master and to replica nodes.
      config
          .useClusterServers()
          .addNodeAddress(address)
          .setSslEnableEndpointIdentification(true)
          .setSlaveConnectionMinimumIdleSize(24)
          .setMasterConnectionMinimumIdleSize(24);
    }

    // Redisson connects while creating the client, so connection errors surface at startup; the
    // destroyMethod shutdown releases the client when the context closes.
    RedissonClient client = Redisson.create(config);
    
    log.info("Conectado ao Redis");

    return client;
  }

  // Created only when no RedissonClient bean exists, which is the case when the enabled flag is
  // not true.
  @Bean
  @ConditionalOnMissingBean(RedissonClient.class)
  public RedissonClient redissonFakeClient() {
    log.info("Redisson está desativado");
    return new RedissonFakeClient();
  }

  // Registered by the @Import above. Its @EnableAsync applies only with
  // ralronex.redisson.enabled=true.
  @Configuration
  @ConditionalOnProperty(name = "ralronex.redisson.enabled", havingValue = "true")
  @EnableAsync
  public static class EnableAsyncWhenRedissonIsEnabled {

  }
}

/*
 * Shared Spring setup: imports the Redis, partial JSON update, JSON filter and enum resource
 * configurations, turns on @Async processing and declares three beans. Two of those back off when
 * an ObjectMapper or RevisionReader bean already exists, so this class only fills gaps left by the
 * application.
 */
package br.com.ralronex.adm.config;

import br.com.ralronex.adm.utils.ApplicationContextHolder;
import br.com.ralronex.audit.reader.RevisionReader;
import br.com.ralronex.core.config.JsonFilterConfiguration;
import br.com.ralronex.core.config.MappingConverters;
import br.com.ralronex.core.json.update.JsonUpdatePartialApplier;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.persistence.EntityManager;

import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Primary;
import org.springframework.scheduling.annotation.EnableAsync;

@Configuration
@Import({
    RedisConfiguration.class,
    JsonUpdatePartialApplier.class,
    JsonFilterConfiguration.class,
    EnumResourceConfiguration.class
})
@EnableAsync
public class CommonConfiguration {

  // @Primary makes this holder the one injected when several ApplicationContextHolder beans exist.
  @Bean
  @Primary
  public ApplicationContextHolder getApplicationContextHolder() {
    return new ApplicationContextHolder();
  }

  // Built only when no other ObjectMapper bean exists; MappingConverters applies the shared
  // settings to a fresh mapper.
  @Bean
  @ConditionalOnMissingBean(ObjectMapper.class)
  public ObjectMapper objectMapper() {
    return MappingConverters.configureObjectMapper(new ObjectMapper());
  }

  // Declared only when an EntityManager bean is present to pass to the reader.
  @Bean
  @ConditionalOnMissingBean(RevisionReader.class)
  @ConditionalOnBean(EntityManager.class)
  public RevisionReader revisionReader(EntityManager em) {
    return new RevisionReader(em);
  }
}

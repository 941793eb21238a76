/*
 * Provides a RestTemplate bean qualified as NoAuthRestTemplate, built from Spring Boot's shared
 * RestTemplateBuilder.
 */
package br.com.ralronex.adm.config;

import br.com.ralronex.adm.interceptor.FixInvalidContentTypeInterceptor;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

@Configuration
public class NoAuthRestTemplateConfiguration {

    @Bean
    @Qualifier("NoAuthRestTemplate")
    public RestTemplate noAuthRestTemplate(RestTemplateBuilder restTemplateBuilder) {
        // The builder is immutable, so this leaves the injected builder untouched; interceptors()
        // replaces earlier ones, leaving FixInvalidContentTypeInterceptor as the only interceptor
        // here.
        return restTemplateBuilder
          .interceptors(new FixInvalidContentTypeInterceptor())
          .build();
    }

}

package br.com.ralronex.core.config;

import org.springframework.context.annotation.Configuration;

/**
 * Imported by the services' common configuration; declares nothing of its own here.
 */
@Configuration
public class JsonFilterConfiguration {
}

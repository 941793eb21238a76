/*
 * Applies the shared Jackson settings to an ObjectMapper passed in and returns that same instance,
 * so callers can use it inline.
 */
package br.com.ralronex.core.config;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

public final class MappingConverters {

    private MappingConverters() {
    }

    /**
     * Dates as ISO text, Optional as its content, unknown properties ignored, and the fields
     * Hibernate adds to lazy proxies left out.
     */
    public static ObjectMapper configureObjectMapper(ObjectMapper objectMapper) {
        // With FAIL_ON_EMPTY_BEANS off, an object with no serializable properties is written as {}
        // instead of raising an error.
        return objectMapper
                .registerModule(new JavaTimeModule())
                .registerModule(new Jdk8Module())
                .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
                .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
                .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                .addMixIn(Object.class, HibernateProxyMixIn.class);
    }

    /**
     * Mixed into Object, so every serialized class leaves out properties named
     * hibernateLazyInitializer and handler, whether or not it is a proxy.
     */
    @JsonIgnoreProperties({"hibernateLazyInitializer", "handler"})
    private abstract static class HibernateProxyMixIn {
    }
}

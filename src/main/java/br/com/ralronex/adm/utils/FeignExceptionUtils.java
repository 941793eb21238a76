/*
 * Turns a FeignException into a readable message. The response body is parsed as an ErrorMessage
 * with one shared Jackson mapper, and its violation messages, or else its single message, are
 * joined inside square brackets. When the body is absent, cannot be parsed or parses to null, the
 * exception's own message is returned.
 */
package br.com.ralronex.adm.utils;

import br.com.ralronex.adm.config.EloViolationInstantiator;
import br.com.ralronex.core.config.MappingConverters;
import br.com.ralronex.core.exception.ErrorMessage;
import br.com.ralronex.core.validation.EloViolation;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import feign.FeignException;

import java.io.IOException;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.extern.slf4j.Slf4j;

/**
 * Utilitário relacionado as Feigns.
 */
@Slf4j
public final class FeignExceptionUtils {

    private static final ObjectMapper MAPPER;

    static {
        MAPPER = MappingConverters.configureObjectMapper(new ObjectMapper());
        var simpleModule = new SimpleModule();
        // Registers a custom instantiator so the mapper can build EloViolation objects while
        // reading the violations list.
        simpleModule.addValueInstantiator(EloViolation.class, new EloViolationInstantiator());
        MAPPER.registerModule(simpleModule);
    }

    private FeignExceptionUtils() {
    }

    public static String getMessage(FeignException e) {
        if (e.responseBody().isPresent()) {
            try {
                // The body bytes are parsed here, and an IOException falls through to the
                // exception message below.
                var feignExceptionErrorMessage = MAPPER.readValue(e.responseBody().get().array(), ErrorMessage.class);
                if (Objects.nonNull(feignExceptionErrorMessage)) {
                    return montarMensagemErro(feignExceptionErrorMessage);
                }
            } catch (IOException ex) {
                log.warn("Não foi possível converter a feignException", ex);
            }
        }
        return e.getMessage();
    }

    private static String montarMensagemErro(ErrorMessage feignExceptionDetails) {
        if (!Objects.isNull(feignExceptionDetails.getViolations()) && !feignExceptionDetails.getViolations().isEmpty()) {
            // Null violations are skipped, so messages "a" and "b" give "[a, b]".
            var violations = feignExceptionDetails
                .getViolations().stream()
                .flatMap(Stream::ofNullable)
                .map(EloViolation::getMessage)
                .collect(Collectors.joining(", "));

            return "[" + violations + "]";
        }

        // With a null or empty violations list, only the single message is bracketed, giving
        // "[null]" if it is absent.
        return "[" + feignExceptionDetails.getMessage() + "]";
    }
}

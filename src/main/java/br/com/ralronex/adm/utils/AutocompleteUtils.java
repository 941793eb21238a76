/*
 * Tells whether the current HTTP request asks for autocomplete, by reading the "autocomplete"
 * query or form parameter from Spring's request-bound attributes.
 */
package br.com.ralronex.adm.utils;

import java.util.Objects;
import java.util.Optional;

import lombok.experimental.UtilityClass;
import lombok.extern.slf4j.Slf4j;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Slf4j
@UtilityClass
public class AutocompleteUtils {

    public static final String PARAM_NAME = "autocomplete";

    /**
     * Returns false when the calling thread has no bound request or the bound attributes are not
     * servlet based, as on background threads.
     */
    public static boolean isEnabled() {
        var request = Optional.ofNullable(RequestContextHolder.getRequestAttributes())
                .filter(ServletRequestAttributes.class::isInstance)
                .map(ServletRequestAttributes.class::cast)
                .map(ServletRequestAttributes::getRequest)
                .orElse(null);

        if (Objects.isNull(request)) {
            log.debug("Não parece estar em uma requisição");
            return false;
        }

        // Only the exact text "true" enables it; "TRUE", "1" or a missing parameter all give
        // false.
        var isAutocomplete = Boolean.TRUE.toString()
                .equals(request.getParameter(PARAM_NAME));

        log.debug("Parâmetro '{}' encontrado: {}", PARAM_NAME, isAutocomplete);

        return isAutocomplete;
    }

}

/*
 * Snapshot of a servlet request's attributes that answers attribute reads from values copied at
 * construction. It copies the bean properties of the original ServletRequestAttributes except
 * requestActive. It also stores request-scope and session-scope attributes per scope, and
 * getAttribute and getAttributeNames read only these copies.
 */
package br.com.ralronex.adm.service;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.web.context.request.ServletRequestAttributes;

@Slf4j
public class CustomRequestAttributes extends ServletRequestAttributes {

    /**
     * Keyed by scope constant (SCOPE_REQUEST or SCOPE_SESSION); each inner map holds name-to-value
     * copies.
     */
    private final Map<Integer, Map<String, Object>> currentAttributes = new ConcurrentHashMap<>();

    public CustomRequestAttributes(ServletRequestAttributes requestAttributes) {
        super(requestAttributes.getRequest());
        log.debug("Vai mockar a instância da requisição atual");
        BeanUtils.copyProperties(requestAttributes, this, "requestActive");
        // A scope with no attributes gets no inner map, and reads for it fall back to an empty
        // map.
        Stream.of(SCOPE_REQUEST, SCOPE_SESSION).forEach(scope ->
                Arrays.stream(requestAttributes.getAttributeNames(scope))
                        .forEach(name -> currentAttributes
                                .computeIfAbsent(scope, k -> new ConcurrentHashMap<>())
                                .put(name, requestAttributes.getAttribute(name, scope)))
        );
    }

    @Override
    public Object getAttribute(String name, int scope) {
        // An unknown scope or name returns null.
        return currentAttributes.getOrDefault(scope, Collections.emptyMap()).get(name);
    }

    @Override
    public String[] getAttributeNames(int scope) {
        return currentAttributes.getOrDefault(scope, Collections.emptyMap()).keySet().toArray(new String[0]);
    }

}

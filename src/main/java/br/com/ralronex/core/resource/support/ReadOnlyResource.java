/*
 * Base controller whose subclasses supply the request mapping; Spring injects the ReadOnlyService
 * matching the E and ID type arguments, and both endpoints only delegate to it and wrap the result
 * in 200 OK.
 */
package br.com.ralronex.core.resource.support;

import br.com.ralronex.core.service.support.ReadOnlyService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The read endpoints of one entity type under the subclass's mapping: {@code GET ?search=<rsql>}
 * (paged) and {@code GET /{id}}.
 */
public abstract class ReadOnlyResource<E, ID> {

    /**
     * Resolved against the concrete subclass's generic type arguments, so the service bean must
     * match both E and ID.
     */
    @Autowired
    private ReadOnlyService<E, ID> service;

    public ReadOnlyService<E, ID> getService() {
        return service;
    }

    @GetMapping
    public ResponseEntity<Page<E>> findAll(@RequestParam(value = "search", required = false) String search, Pageable pageable) {
        return ResponseEntity.ok(getService().findAll(search, pageable));
    }

    @GetMapping("/{id}")
    public ResponseEntity<E> findOne(@PathVariable("id") ID id) {
        return ResponseEntity.ok(getService().findOne(id));
    }
}

/*
 * Adds the write endpoints on top of ReadOnlyResource by casting the same injected service to
 * CrudService, so the bean wired in must be a CrudService for create, update and delete to work.
 */
package br.com.ralronex.core.resource.support;

import br.com.ralronex.core.service.support.CrudService;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The read endpoints of {@link ReadOnlyResource} plus {@code POST} (create),
 * {@code PUT /{id}} (update) and {@code DELETE /{id}}.
 */
public abstract class CrudResource<E, ID> extends ReadOnlyResource<E, ID> {

    public CrudService<E, ID> getCrudService() {
        return (CrudService<E, ID>) getService();
    }

    @PostMapping
    public ResponseEntity<E> create(@RequestBody E entity) {
        // Answers 201 Created with the entity that save returns, not the request body as received.
        return ResponseEntity.status(HttpStatus.CREATED).body(getCrudService().save(entity));
    }

    @PutMapping("/{id}")
    public ResponseEntity<E> update(@PathVariable("id") ID id, @RequestBody E entity) {
        // The path id and the body are both passed on; how they combine is decided by the
        // service's update.
        return ResponseEntity.ok(getCrudService().update(id, entity));
    }

    @DeleteMapping("/{id}")
    public ResponseEntity<Void> delete(@PathVariable("id") ID id) {
        getCrudService().delete(id);
        // 204 No Content with an empty body, sent only once delete has returned without throwing.
        return ResponseEntity.noContent().build();
    }
}

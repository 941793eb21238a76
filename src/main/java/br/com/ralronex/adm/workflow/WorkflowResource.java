/*
 * Base REST resource that adds a status-update endpoint to any workflow entity type; subclasses
 * supply the repository.
 */
package br.com.ralronex.adm.workflow;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

public abstract class WorkflowResource<T extends WorkflowEntity<I>, I> {

    protected abstract JpaRepository<T, I> getRepository();

    @PostMapping("atualizar-status")
    protected ResponseEntity<Void> atualizarStatus(@RequestParam("id") I id, @RequestParam("status") String status){
        // Spring Data's getById returns a lazy reference, so an unknown id surfaces when
        // updateStatus first touches the entity rather than here.
        T entity = getRepository().getById(id);
        updateStatus(entity, status);
        return ResponseEntity.ok().build();
    }

    protected void updateStatus(T entity, String status) {
        entity.setWorkflowStatus(status);
        getRepository().save(entity);
    }

}

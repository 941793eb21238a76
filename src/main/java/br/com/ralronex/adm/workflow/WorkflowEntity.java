/*
 * Contract for entities tracked by an external workflow process: id, code, process key, and
 * workflow id and status.
 */
package br.com.ralronex.adm.workflow;

import java.util.UUID;

public interface WorkflowEntity<T> {

    T getId();

    String getEntityCodigo();

    void setWorkflowId(UUID workflowId);

    UUID getWorkflowId();

    void setWorkflowStatus(String workflowStatus);

    String getWorkflowStatus();

    String getWorkflowKey();
}

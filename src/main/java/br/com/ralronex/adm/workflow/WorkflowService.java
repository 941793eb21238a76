/*
 * Base service that starts an external workflow process for a saved entity and tracks its status.
 * createProcess calls the process client with the entity's workflow key and a variable map from
 * getBody, stores the returned process id and the "Digitação" status, then saves the entity.
 * validarSePermiteAlterar blocks edits once the status has moved past that initial stage.
 */
package br.com.ralronex.adm.workflow;

import br.com.ralronex.adm.exception.ProcessoDigitalException;
import br.com.ralronex.oxy.processosdigitais.client.ProcessClient;
import br.com.ralronex.oxy.processosdigitais.dto.ProcessInstanceDTO;
import br.com.ralronex.oxy.processosdigitais.dto.VariableValueDTO;

import feign.FeignException;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import lombok.extern.java.Log;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Service;

@Service
@Log
public abstract class WorkflowService<T extends WorkflowEntity<I>, I> {

    private final ProcessClient processoDigitalClient;

    protected WorkflowService(ProcessClient processoDigitalClient) {
        this.processoDigitalClient = processoDigitalClient;
    }

    protected VariableValueDTO getVariableValueDTO(String tipo, Object object){
        VariableValueDTO dto = new VariableValueDTO();
        dto.setType(tipo);
        dto.setValue(object);
        return dto;
    }

    protected abstract JpaRepository<T, I> getRepository();

    private UUID startProcess(T entity, Long entidade) {
        try {
            // A FeignException from the remote call is logged and rethrown as
            // ProcessoDigitalException; a response id that is not a UUID makes UUID.fromString
            // throw instead.
            ProcessInstanceDTO response = processoDigitalClient.startProcess(entity.getWorkflowKey(), getBody(entity), entidade);
            return UUID.fromString(response.getId());
        }catch (FeignException e){
            log.info("workflow exception. Start process: " + e);
            throw new ProcessoDigitalException(e.getMessage());
        }
    }

    /**
     * Sends the entity id typed "long" and its code typed "string"; subclasses can override to add
     * further process variables.
     */
    protected Map<String, VariableValueDTO> getBody(T entity){
        Map<String, VariableValueDTO> variables = new HashMap<>();
        variables.put("id", getVariableValueDTO("long", entity.getId()));
        variables.put("numero", getVariableValueDTO("string", entity.getEntityCodigo()));
        return variables;
    }

    public T createProcess(T saved, Long entidade){
        // The process is started before anything is saved, so if the remote call fails the entity
        // is not saved here with workflow fields.
        saved.setWorkflowId(startProcess(saved, entidade));
        saved.setWorkflowStatus(WorkflowStatus.DIGITACAO.getDescricao());
        return getRepository().save(saved);
    }

    public void validarSePermiteAlterar(T entity) {
        // A null status means no process was started yet and is allowed, as is "Digitação"; any
        // other status, such as "Finalizado", throws with the subclass's message.
        if (Objects.nonNull(entity.getWorkflowStatus()) && !WorkflowStatus.DIGITACAO.getDescricao().equals(entity.getWorkflowStatus())) {
            throw new IllegalArgumentException(getErrorMessage(entity));
        }
    }

    public abstract String getErrorMessage(T entity);

}

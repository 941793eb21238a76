package br.com.ralronex.oxy.processosdigitais.client;

import br.com.ralronex.oxy.processosdigitais.dto.ProcessInstanceDTO;
import br.com.ralronex.oxy.processosdigitais.dto.VariableValueDTO;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

/**
 * The process engine of the processos digitais service. The base URL is the
 * ralronex.clients.processos.url property.
 */
@FeignClient(name = "processos-digitais", url = "${ralronex.clients.processos.url:http://localhost:8089}/processos-api/api/process-definitions")
public interface ProcessClient {

    /**
     * Starts an instance of the process definition with this key, with the given variables, for
     * the entidade sent in the "entidade" header.
     */
    @PostMapping("/key/{key}/start")
    ProcessInstanceDTO startProcess(@PathVariable("key") String key, @RequestBody Map<String, VariableValueDTO> variables,
            @RequestHeader("entidade") Long entidade);
}

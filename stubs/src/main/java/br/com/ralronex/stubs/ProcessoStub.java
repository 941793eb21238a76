package br.com.ralronex.stubs;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stands for the process engine of the processos digitais service (processos-api). This plain
 * stand-in runs no process: it keeps each instance it starts ({"id", "processDefinitionKey",
 * "entidade", "variables"}), in memory, and answers its id. GET /process-instances/{id}, a route of
 * this stub only, answers a kept instance.
 */
@RestController
@RequestMapping("/processos-api/api")
public class ProcessoStub {

    private final Map<String, Map<String, Object>> instances = new ConcurrentHashMap<>();

    @PostMapping("/process-definitions/key/{key}/start")
    public Map<String, Object> startProcess(@PathVariable("key") String key, @RequestBody Map<String, Object> variables,
            @RequestHeader(value = "entidade", required = false) Long entidade) {
        Map<String, Object> instance = new HashMap<>();
        instance.put("id", UUID.randomUUID().toString());
        instance.put("processDefinitionKey", key);
        instance.put("entidade", entidade);
        instance.put("variables", variables);
        instances.put(instance.get("id").toString(), instance);
        return Map.of("id", instance.get("id"));
    }

    @GetMapping("/process-instances/{id}")
    public ResponseEntity<Map<String, Object>> findInstance(@PathVariable("id") String id) {
        return ResponseEntity.of(Optional.ofNullable(instances.get(id)));
    }
}

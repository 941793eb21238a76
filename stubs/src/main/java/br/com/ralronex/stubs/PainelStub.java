package br.com.ralronex.stubs;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stands for the painel (painel-api), kept in memory: the websocket messages it would push to the
 * browsers ({"topic", "payload"}), readable back through GET /websocket/messages?topic=; the
 * sectors of the entidades ({"id", "nome", "entidade", "ativo", "visible",
 * "processoDigitalVisible"}, which come in through POST /sector) and the users linked to them; and
 * the external users it creates. The two GET/POST routes named above are of this stub only.
 */
@RestController
@RequestMapping("/painel-api/api")
public class PainelStub {

    private final List<Map<String, Object>> messages = new CopyOnWriteArrayList<>();

    private final Map<String, Map<String, Object>> sectors = new ConcurrentHashMap<>();

    private final Set<Map<String, Object>> userSectors = ConcurrentHashMap.newKeySet();

    private final Map<String, Map<String, Object>> usuariosExternos = new ConcurrentHashMap<>();

    @PostMapping("/websocket/message")
    public void webSocketMessage(@RequestBody Map<String, Object> message) {
        messages.add(message);
    }

    @GetMapping("/websocket/messages")
    public List<Map<String, Object>> findMessages(@RequestParam(value = "topic", required = false) String topic) {
        return messages.stream()
                .filter(message -> topic == null || topic.equals(message.get("topic")))
                .collect(Collectors.toList());
    }

    /**
     * Keeps a sector and answers it with its id (a new one when it has none).
     */
    @PostMapping("/sector")
    public Map<String, Object> saveSector(@RequestBody Map<String, Object> sector) {
        sector.putIfAbsent("id", UUID.randomUUID().toString());
        sectors.put(sector.get("id").toString(), sector);
        return sector;
    }

    @GetMapping("/sector/find-all-by-user/{userId}")
    public List<Map<String, Object>> findAllByUserId(@PathVariable("userId") String userId) {
        return findAllByUserIdIn(List.of(userId));
    }

    @GetMapping("/sector/find-all-by-user/in")
    public List<Map<String, Object>> findAllByUserIdIn(@RequestParam("users") List<String> users) {
        return userSectors.stream()
                .filter(userSector -> users.contains(String.valueOf(userSector.get("userId"))))
                .collect(Collectors.toList());
    }

    @PostMapping("/sector/save-all-user-sector")
    public void saveAllUserSector(@RequestBody List<Map<String, Object>> links) {
        userSectors.addAll(links);
    }

    /**
     * The valid sectors are the active ones.
     */
    @GetMapping("/sector/find-all-valid-sectors")
    public List<Map<String, Object>> findAllValidSectors() {
        return findSectors(sector -> Boolean.TRUE.equals(sector.get("ativo")));
    }

    @GetMapping("/sector/query/find-all-valid-sectors")
    public List<Map<String, Object>> findAllValidSectors(@RequestParam(value = "entidade", required = false) String entidade,
            @RequestParam(value = "processoDigitalVisible", required = false) Boolean processoDigitalVisible) {
        return findSectors(sector -> Boolean.TRUE.equals(sector.get("ativo"))
                && (entidade == null || entidade.equals(String.valueOf(sector.get("entidade"))))
                && (processoDigitalVisible == null || processoDigitalVisible.equals(sector.get("processoDigitalVisible"))));
    }

    /**
     * The visible sectors are the active ones marked visible.
     */
    @GetMapping("/sector/find-all-visible-sectors")
    public List<Map<String, Object>> findAllVisibleSectors() {
        return findSectors(sector -> Boolean.TRUE.equals(sector.get("ativo")) && Boolean.TRUE.equals(sector.get("visible")));
    }

    @GetMapping("/sector/by-ids")
    public List<Map<String, Object>> findAllByIds(@RequestParam("ids") List<String> ids) {
        return findSectors(sector -> ids.contains(String.valueOf(sector.get("id"))));
    }

    @GetMapping("/sector/{id}")
    public ResponseEntity<Map<String, Object>> findById(@PathVariable("id") String id) {
        return ResponseEntity.of(Optional.ofNullable(sectors.get(id)));
    }

    /**
     * Creates an external user: keeps it marked as external, with a new id when it has none.
     */
    @PostMapping("/usuarios-externos")
    public Map<String, Object> createUsuarioExterno(@RequestBody Map<String, Object> usuario) {
        usuario.putIfAbsent("id", UUID.randomUUID().toString());
        usuario.put("isExterno", true);
        usuariosExternos.put(usuario.get("id").toString(), usuario);
        return usuario;
    }

    private List<Map<String, Object>> findSectors(Predicate<Map<String, Object>> filter) {
        return sectors.values().stream().filter(filter).collect(Collectors.toList());
    }
}

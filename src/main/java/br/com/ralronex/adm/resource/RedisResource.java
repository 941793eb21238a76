/*
 * Maps HTTP calls under /api/redis one-to-one onto RedisService, addressing either a single entry
 * by category and key or a whole category. Single reads turn the service's Optional into 200 or
 * 404, writes go through publish, and both delete routes turn the service's Boolean into 200 or
 * 404.
 */
package br.com.ralronex.adm.resource;

import br.com.ralronex.adm.service.RedisService;

import java.util.Map;
import java.util.Set;

import lombok.RequiredArgsConstructor;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Classe destinada a exposição de endpoits para administrar a comunicação Redis.
 *
 * <p>Os endpoits permitem a ação síncrona de: consultar estado da comunicação, buscar, inserir,
 * deletar, publicar e apagar chaves
 */
@RestController
@RequestMapping("/api/redis")
@RequiredArgsConstructor
public class RedisResource {

  private final RedisService service;

  @GetMapping("/enabled")
  public ResponseEntity<Boolean> isEnabled() {
    return ResponseEntity.ok(this.service.isEnabled());
  }

  @GetMapping("/{category}/{key}")
  public ResponseEntity<Object> getByKey(
      @PathVariable String category, @PathVariable String key) {
    // An empty Optional from retrieve becomes 404; otherwise the stored object is serialized as
    // the body.
    return ResponseEntity.of(this.service.retrieve(category, key));
  }

  @PostMapping("/{category}/{key}")
  public ResponseEntity<Void> postByKey(
      @PathVariable String category, @PathVariable String key, @RequestBody String body) {
    // The raw request body text is passed to publish unchanged, with no parsing or validation
    // here.
    this.service.publish(category, key, body);
    return ResponseEntity.ok().build();
  }

  @DeleteMapping("/{category}/{key}")
  public ResponseEntity<Void> deleteByKey(
      @PathVariable String category, @PathVariable String key) {
    // Boolean.TRUE.equals treats a null result like false, so null and false both give 404 instead
    // of failing on unboxing.
    return (Boolean.TRUE.equals(this.service.delete(category, key))
            ? ResponseEntity.ok()
            : ResponseEntity.notFound())
        .build();
  }

  @GetMapping("/{category}")
  public ResponseEntity<Set<String>> findAllByCategory(@PathVariable String category) {
    return ResponseEntity.ok(this.service.retrieveKeys(category));
  }

  @DeleteMapping("/{category}")
  public ResponseEntity<Void> deleteAllByCategory(@PathVariable String category) {
    return (Boolean.TRUE.equals(this.service.delete(category))
            ? ResponseEntity.ok()
            : ResponseEntity.notFound())
        .build();
  }

  /**
   * The literal all-values segment takes precedence over the {key} variable of /{category}/{key},
   * because Spring prefers the pattern with fewer variables.
   */
  @GetMapping("/{category}/all-values")
  public ResponseEntity<Map<String, Object>> findAllValuesByCategory(
      @PathVariable String category) {
    return ResponseEntity.ok(this.service.retrieveAllValues(category));
  }
}

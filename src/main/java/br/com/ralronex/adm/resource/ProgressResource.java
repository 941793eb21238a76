/*
 * Thin REST controller under /api/async-progress that delegates each call to ProgressService. It
 * lists the tracked progress entries, returns the service's public topic as plain text, and
 * deletes one message by its id.
 */
package br.com.ralronex.adm.resource;

import br.com.ralronex.adm.domain.dto.ProgressDTO;
import br.com.ralronex.adm.service.ProgressService;

import java.util.Set;

import lombok.RequiredArgsConstructor;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/async-progress")
@RequiredArgsConstructor
public class ProgressResource {

  private final ProgressService progressService;

  @GetMapping
  public ResponseEntity<Set<ProgressDTO>> getProgresses() {
    return ResponseEntity.ok(this.progressService.retrieveProgresses());
  }

  @GetMapping("/topic")
  public ResponseEntity<String> getTopic() {
    return ResponseEntity.ok(this.progressService.getPublicTopic());
  }

  @DeleteMapping("/{messageId}")
  public ResponseEntity<Void> deleteMessage(@PathVariable String messageId) {
    this.progressService.delete(messageId);
    // Answers 200 with no body whenever delete returns normally; unlike the Redis delete
    // endpoints, it does not report whether the id existed.
    return ResponseEntity.ok().build();
  }
}

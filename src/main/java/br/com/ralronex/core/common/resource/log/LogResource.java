/*
 * Serves read-only HTTP endpoints under /api/log for browsing audit revisions: paged revision logs
 * per class, a class's metamodel, single-revision comparisons, a filtered list of revision
 * changes, the rows touched in one change and field-level diffs. Each handler binds path, query
 * and paging parameters and passes them unchanged to the injected log service. Every handler
 * except the metamodel lookup wraps the service result in a 200 response.
 */
package br.com.ralronex.core.common.resource.log;

import br.com.ralronex.core.common.dto.log.LogSearchFilter;
import br.com.ralronex.core.common.dto.log.RevchangesDTO;
import br.com.ralronex.core.common.dto.log.RevisionCompare;
import br.com.ralronex.core.common.dto.log.RevisionDiffDTO;
import br.com.ralronex.core.common.dto.log.RevisionFieldDTO;
import br.com.ralronex.core.common.dto.log.RevisionObject;
import br.com.ralronex.core.common.service.log.LogService;
import br.com.ralronex.core.jpa.hibernate.envers.RevisionTipoEvento;
import br.com.ralronex.core.metamodel.MetaModel;
import br.com.ralronex.core.utils.EloPage;

import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import lombok.RequiredArgsConstructor;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.web.PageableDefault;
import org.springframework.http.ResponseEntity;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The class-level read-only transaction covers every endpoint below.
 */
@RestController
@RequestMapping("/api/log")
@RequiredArgsConstructor
@Transactional(readOnly = true)
public class LogResource {

  /**
   * Sole collaborator, set through the constructor Lombok generates for final fields; all request
   * handling is delegated to it.
   */
  private final LogService logService;

  /**
   * search is optional and reaches the service as null when absent.
   */
  @GetMapping("/{classname}")
  public ResponseEntity<Page<RevisionObject>> getLog(
      @PathVariable("classname") final String classname,
      @RequestParam(value = "search", required = false) final String search,
      final Pageable pageable
  ) {
    // Without @PageableDefault, the Pageable comes from the page, size and sort query parameters
    // and falls back to the resolver's global defaults.
    return ResponseEntity.ok(logService.getLog(classname, search, pageable));
  }

  /**
   * Mapping the service's optional result to ok gives a 200 with the metamodel body when it is
   * present.
   */
  @GetMapping("/{classname}/model")
  public ResponseEntity<MetaModel> getModel(@PathVariable("classname") final String classname) {
    // Returns 204 No Content rather than 404 when no metamodel exists for the class.
    return 
        logService.getModel(classname)
        .map(ResponseEntity::ok)
        .orElseGet(() -> ResponseEntity.noContent().build());
  }

  /**
   * revisionNumber must parse as a Long, or binding fails before the service is called; id stays a
   * String so identifiers of any type pass through.
   */
  @GetMapping("/{classname}/{revisionNumber}/{id}")
  public ResponseEntity<RevisionCompare> getCompare(
      @PathVariable("classname") final String classname,
      @PathVariable("revisionNumber") final Long revisionNumber,
      @PathVariable("id") final String id
  ) {
    return ResponseEntity.ok(logService.getCompare(classname, revisionNumber, id));
  }

  @GetMapping
  public ResponseEntity<EloPage<RevchangesDTO>> findAllRevchanges(@PageableDefault final Pageable pageable, @Valid @ModelAttribute final LogSearchFilter searchFilter) {
    return ResponseEntity.ok(logService.findAllRevchanges(pageable, searchFilter));
  }

  /**
   * The unnamed path variables rely on compiled parameter names. tipoEvento is required and must
   * match an enum constant name, or binding fails.
   */
  @GetMapping("/revisions/{entity}/{rev}")
  public ResponseEntity<List<Map<String, RevisionFieldDTO>>> findRevisionsInRevchange(
      @PathVariable final String entity,
      @PathVariable final Long rev,
      @RequestParam final RevisionTipoEvento tipoEvento
  ) {
    // The service gets the enum constant already converted by Spring, not the raw string.
    return ResponseEntity.ok(logService.findRevisionsInRevchange(entity, rev, tipoEvento));
  }

  /**
   * mostrarDetalhes is false when the parameter is omitted.
   */
  @GetMapping("/diferencas/{className}/{rev}/{id}")
  public ResponseEntity<List<RevisionDiffDTO>> findRevisionDiffs(
      @PathVariable final String className,
      @PathVariable final Long rev,
      @PathVariable final String id,
      @RequestParam(value = "mostrarDetalhes", required = false, defaultValue = "false") final boolean mostrarDetalhes
  ) {
    // The flag is passed as a primitive, so the service never sees null here.
    return ResponseEntity.ok(logService.findRevisionDiffs(className, rev, id, mostrarDetalhes));
  }


}

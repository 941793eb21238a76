/*
 * Mixes a GET /autocomplete endpoint into implementing controllers, handing the RSQL search text
 * and paging to the service each implementor supplies.
 */
package br.com.ralronex.adm.resource;

import br.com.ralronex.adm.service.SliceService;
import br.com.ralronex.core.json.EloFilterable;

import java.util.List;

import org.springframework.data.domain.Pageable;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

public interface AutocompleteResource<E extends EloFilterable> {

  public SliceService<E> getService();

  @GetMapping("/autocomplete")
  public default ResponseEntity<List<E>> findAllAutocomplete(
      @RequestParam(value = "search", required = false, defaultValue = "") String search,
      Pageable pageable) {
    // Only the slice content goes back, so the client receives no page number or has-next
    // information.
    return ResponseEntity.ok(getService().findSliceByRsql(search, pageable).getContent());
  }
}

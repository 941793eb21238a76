/*
 * Exposes GET /api/get-enum-values/{enumClass}, which binds the path segment to an enum class and
 * returns the value list the enum utilities build for it.
 */
package br.com.ralronex.adm.resource;

import br.com.ralronex.core.enumerable.EnumConverter;
import br.com.ralronex.core.enumerable.EnumValue;
import br.com.ralronex.core.enumerable.EnumValues;
import br.com.ralronex.core.utils.EnumUtils;

import java.util.List;
import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping("/api/get-enum-values")
public class EnumResource {

  public EnumResource() {
    log.info("Iniciando o EnumResource");
  }

  @GetMapping("/{enumClass}")
  public <E extends Enum<E> & EnumConverter<E, K>, K> ResponseEntity<List<EnumValue<E, K>>>
      getEnumValues(@PathVariable Class<E> enumClass) {
    // A null class gives an empty Optional, which ResponseEntity.of answers with 404; the same
    // happens if either mapping step returns null, because Optional.map turns a null result into
    // empty.
    return ResponseEntity.of(
        Optional.ofNullable(enumClass)
            .map(EnumUtils::getEnumValuesMap)
            .map(EnumValues::getListValues));
  }
}

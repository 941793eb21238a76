/*
 * Lets an audited type expose its fields for revision display; @JsonIgnore keeps that map out of
 * Jackson output.
 */
package br.com.ralronex.core.common.interfaces;

import br.com.ralronex.core.common.dto.log.RevisionFieldDTO;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Map;

public interface RevisionFieldProvider {

  String ENTITY_ID_KEY = "entityId";
  String TIPO_EVENTO_KEY = "tipoEvento";

  @JsonIgnore
  Map<String, RevisionFieldDTO> getRevisionsFields();
}

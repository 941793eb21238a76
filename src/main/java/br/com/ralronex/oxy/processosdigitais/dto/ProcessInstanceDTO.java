package br.com.ralronex.oxy.processosdigitais.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A started process instance; id is a UUID in text form.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProcessInstanceDTO {

    private String id;
}

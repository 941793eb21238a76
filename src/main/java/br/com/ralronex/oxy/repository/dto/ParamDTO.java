/*
 * Carries a parameter declaration read from JSON; properties this class does not declare are
 * skipped instead of failing.
 */
package br.com.ralronex.oxy.repository.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.UUID;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A parameter a report declares.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamDTO {

    private UUID id;

    private String name;

    private String caption;

    private String inputType;

    private String defaultValue;
}

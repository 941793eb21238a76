package br.com.ralronex.oxy.repository.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.UUID;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A file of a report query, passed on to the report executor.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportFileDTO {

    private UUID id;

    private String name;

    private String fullPath;
}

package br.com.ralronex.oxy.repository.dto;

import br.com.ralronex.oxy.repository.enumerable.ReportProgressStatus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.UUID;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The progress of a report run: the file's URL when it is done, the stack trace when it failed.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportProgressDTO {

    private UUID id;

    private ReportProgressStatus status;

    private String fileUrl;

    private String stackTrace;
}

package br.com.ralronex.oxy.repository.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A report definition of the report repository. arquivos starts as an empty list, so files can be
 * added to it.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportDTO {

    private UUID id;

    private String name;

    private ReportQueryDTO reportQuery;

    private List<ParamDTO> params = new ArrayList<>();

    private List<ReportFileDTO> arquivos = new ArrayList<>();

    /**
     * The query a report reads its data from.
     */
    @Data
    @NoArgsConstructor
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ReportQueryDTO {

        private UUID id;
    }
}

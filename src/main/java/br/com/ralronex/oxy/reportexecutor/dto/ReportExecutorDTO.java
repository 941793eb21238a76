package br.com.ralronex.oxy.reportexecutor.dto;

import br.com.ralronex.oxy.repository.dto.ParamValueDTO;
import br.com.ralronex.oxy.repository.dto.ReportDTO;
import br.com.ralronex.oxy.repository.dto.ReportFileDTO;

import java.util.List;
import java.util.UUID;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A request to run a report: its definition with a value for each parameter.
 */
@Data
@NoArgsConstructor
public class ReportExecutorDTO {

    private UUID id;

    private String name;

    private ReportDTO.ReportQueryDTO reportQuery;

    private List<ParamValueDTO> params;

    private List<ReportFileDTO> arquivos;
}

/*
 * Reads report definitions and a report query's files from the report repository through Feign.
 * Each method is a single GET, and the methods share no state, so they can be called in any order.
 */
package br.com.ralronex.repository.client;

import br.com.ralronex.oxy.repository.dto.ReportDTO;
import br.com.ralronex.oxy.repository.dto.ReportFileDTO;

import java.util.List;
import java.util.UUID;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Report definitions of the report repository. The base URL is the
 * ralronex.clients.report-repository.url property.
 */
@FeignClient(name = "report-repository", url = "${ralronex.clients.report-repository.url:http://localhost:8089}/report-repository-api/api")
public interface ReportFeignClient {

    /**
     * The tipoRelatorio value is sent as a query parameter, and the matching definitions come back
     * as a list.
     */
    @GetMapping("/reports/relatorios-internos")
    List<ReportDTO> findByRelatorioInterno(@RequestParam("tipoRelatorio") String tipoRelatorio);

    @GetMapping("/reports/{id}")
    ReportDTO findOne(@PathVariable("id") UUID id);

    /**
     * The id here is a report query's id, not a report's, and its path sits under the same base
     * URL as /reports.
     */
    @GetMapping("/report-queries/{id}/files")
    List<ReportFileDTO> findFilesByIdReportQuery(@PathVariable("id") UUID idReportQuery);
}

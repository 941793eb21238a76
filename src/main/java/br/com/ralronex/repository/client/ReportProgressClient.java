package br.com.ralronex.repository.client;

import br.com.ralronex.oxy.repository.dto.ReportProgressDTO;

import java.util.UUID;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

/**
 * The progress of report runs, kept by the report repository. The base URL is the
 * ralronex.clients.report-repository.url property.
 */
@FeignClient(name = "report-progress", url = "${ralronex.clients.report-repository.url:http://localhost:8089}/report-repository-api/api/reports-progress")
public interface ReportProgressClient {

    @GetMapping("/{id}")
    ReportProgressDTO findById(@PathVariable("id") UUID id);
}

package br.com.ralronex.reportexecutor.client;

import br.com.ralronex.oxy.reportexecutor.dto.ReportExecutorDTO;
import br.com.ralronex.oxy.repository.dto.ReportProgressDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The report executor, which renders reports. The base URL is the
 * ralronex.clients.report-executor.url property.
 */
@FeignClient(name = "report-executor", url = "${ralronex.clients.report-executor.url:http://localhost:8089}/report-executor-api/api/reports")
public interface ReportExecutorFeignClient {

    /**
     * Starts the run and answers its progress at once; the run goes on in the executor.
     */
    @PostMapping("/async-execute")
    ReportProgressDTO asyncExecute(@RequestBody ReportExecutorDTO report);
}

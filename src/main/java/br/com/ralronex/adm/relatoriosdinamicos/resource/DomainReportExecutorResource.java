/*
 * Generic HTTP endpoint that takes a report id and a request body of type T, and returns the
 * progress record produced when the executor service starts that report with those parameters.
 */
package br.com.ralronex.adm.relatoriosdinamicos.resource;

import br.com.ralronex.adm.relatoriosdinamicos.service.DomainReportExecutorService;
import br.com.ralronex.oxy.repository.dto.ReportProgressDTO;

import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

public class DomainReportExecutorResource<T> {

    @Autowired
    private DomainReportExecutorService<T> reportExecutorService;

    @PostMapping("/async-execute-report")
    public ResponseEntity<ReportProgressDTO> asyncExecuteReport(
            @RequestParam("idRelatorio") UUID idRelatorio,
            @RequestBody T params) {
        // When the executor call fails, the service returns null, and ResponseEntity.ok then
        // answers 200 with an empty body.
        return ResponseEntity.ok(reportExecutorService.asyncExecuteReport(params, idRelatorio));
    }
}

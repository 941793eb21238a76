/*
 * Starts a report run in three steps: it loads the report definition with its files, converts it
 * together with the caller's parameters into an executor request, and submits that request
 * asynchronously.
 */
package br.com.ralronex.adm.relatoriosdinamicos.service;

import br.com.ralronex.adm.relatoriosdinamicos.converter.ReportConverterUtils;
import br.com.ralronex.oxy.reportexecutor.dto.ReportExecutorDTO;
import br.com.ralronex.oxy.repository.dto.ReportDTO;
import br.com.ralronex.oxy.repository.dto.ReportProgressDTO;

import java.util.UUID;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Transactional(readOnly = true)
@Slf4j
public class DomainReportExecutorService<T> {

    /**
     * One converter per service instance, created directly rather than injected.
     */
    private final ReportConverterUtils<T> reportConverter = new ReportConverterUtils<>();

    @Autowired
    private ReportClientService reportClientService;

    @Autowired
    private ReportExecutorClientService reportExecutorClientService;

    public ReportProgressDTO asyncExecuteReport(T params, UUID idRelatorio) {
        // Order matters here: findOne appends the report query's files to the DTO before the
        // converter receives it. When the executor call fails, this method returns null rather
        // than throwing.
        ReportDTO reportDTO = reportClientService.findOne(idRelatorio);
        ReportExecutorDTO reportExecutorDTO = reportConverter.convertReportDTOToReportExecutorDTO(reportDTO, params);
        return reportExecutorClientService.asyncExecute(reportExecutorDTO);
    }

}

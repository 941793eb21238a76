package br.com.ralronex.adm.relatoriosdinamicos.service;

import br.com.ralronex.oxy.reportexecutor.dto.ReportExecutorDTO;
import br.com.ralronex.oxy.repository.dto.ReportProgressDTO;
import br.com.ralronex.reportexecutor.client.ReportExecutorFeignClient;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Slf4j
@Service
public class ReportExecutorClientService {

    private final ReportExecutorFeignClient reportExecutorFeignClient;

    public ReportExecutorClientService(ReportExecutorFeignClient reportExecutorFeignClient) {
        this.reportExecutorFeignClient = reportExecutorFeignClient;
    }

    /**
     * Any exception is logged as an error with its stack trace and turned into a null result, so
     * callers receive null on failure.
     */
    public ReportProgressDTO asyncExecute(ReportExecutorDTO reportExecutorDTO) {
        try {
            return reportExecutorFeignClient.asyncExecute(reportExecutorDTO);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        return null;
    }
}

/*
 * Wraps the report Feign client. It lists definitions by tipoRelatorio and loads a single
 * definition enriched with the files of its report query.
 */
package br.com.ralronex.adm.relatoriosdinamicos.service;

import br.com.ralronex.oxy.repository.dto.ReportDTO;
import br.com.ralronex.oxy.repository.dto.ReportFileDTO;
import br.com.ralronex.repository.client.ReportFeignClient;

import java.util.List;
import java.util.UUID;

import org.springframework.stereotype.Service;

@Service
public class ReportClientService {

    private final ReportFeignClient reportFeignClient;

    public ReportClientService(ReportFeignClient reportFeignClient) {
        this.reportFeignClient = reportFeignClient;
    }

    public List<ReportDTO> findAllByRelatoriosInterno(String tipoRelatorio) {
        return reportFeignClient.findByRelatorioInterno(tipoRelatorio);
    }

    public ReportDTO findOne(UUID uuid) {
        ReportDTO report = reportFeignClient.findOne(uuid);
        // This is a second remote call, keyed by the report query id, so the report and its
        // reportQuery must be non-null. The files are appended to the existing arquivos list,
        // which must be mutable.
        List<ReportFileDTO> arquivos = reportFeignClient.findFilesByIdReportQuery(report.getReportQuery().getId());
        report.getArquivos().addAll(arquivos);
        return report;
    }
}

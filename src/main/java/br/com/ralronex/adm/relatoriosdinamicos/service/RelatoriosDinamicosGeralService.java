/*
 * Pass-through that forwards a tipoRelatorio to ReportClientService and returns its list of report
 * definitions unchanged, with no filtering or mapping.
 */
package br.com.ralronex.adm.relatoriosdinamicos.service;

import br.com.ralronex.oxy.repository.dto.ReportDTO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class RelatoriosDinamicosGeralService {

    private final ReportClientService reportClientService;

    public RelatoriosDinamicosGeralService(ReportClientService reportClientService) {
        this.reportClientService = reportClientService;
    }

    public List<ReportDTO> findAllByRelatoriosInterno(String tipoRelatorio) {
        return reportClientService.findAllByRelatoriosInterno(tipoRelatorio);
    }
}

/*
 * Fetches a report progress record through the progress client, then refines an EXECUTING status
 * using fields that are already filled in.
 */
package br.com.ralronex.adm.relatoriosdinamicos.service;

import br.com.ralronex.oxy.repository.dto.ReportProgressDTO;
import br.com.ralronex.oxy.repository.enumerable.ReportProgressStatus;
import br.com.ralronex.repository.client.ReportProgressClient;

import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class RelatoriosDinamicosProgressClientService {

    private final ReportProgressClient client;

    public RelatoriosDinamicosProgressClientService(ReportProgressClient client) {
        this.client = client;
    }

    public ReportProgressDTO getProgressFileById(UUID id) {
        ReportProgressDTO dto = client.findById(id);

        // Only EXECUTING records are adjusted, and a stack trace takes precedence over a file URL.
        // A record with both becomes ERROR, one with only a URL becomes DONE, and one with neither
        // stays EXECUTING.
        if (ReportProgressStatus.EXECUTING.equals(dto.getStatus())) {
            if (StringUtils.isNotEmpty(dto.getStackTrace())) {
                dto.setStatus(ReportProgressStatus.ERROR);
            } else if (StringUtils.isNotEmpty(dto.getFileUrl())) {
                dto.setStatus(ReportProgressStatus.DONE);
            }
        }

        return dto;
    }
}

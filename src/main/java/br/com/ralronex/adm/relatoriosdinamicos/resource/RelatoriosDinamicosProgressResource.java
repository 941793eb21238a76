/*
 * Serves GET /api/files-progress/{id}, returning the progress record of a report run, looked up by
 * UUID through the progress service.
 */
package br.com.ralronex.adm.relatoriosdinamicos.resource;

import br.com.ralronex.adm.relatoriosdinamicos.service.RelatoriosDinamicosProgressClientService;
import br.com.ralronex.oxy.repository.dto.ReportProgressDTO;

import java.util.UUID;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/files-progress")
public class RelatoriosDinamicosProgressResource {

    private final RelatoriosDinamicosProgressClientService service;

    public RelatoriosDinamicosProgressResource(RelatoriosDinamicosProgressClientService service) {
        this.service = service;
    }

    @GetMapping("/{id}")
    public ResponseEntity<ReportProgressDTO> getProgressFileById(@PathVariable("id") UUID id) {
        // The path value must parse as a UUID or Spring fails the conversion before this call. The
        // returned status may already have been changed from EXECUTING by the service.
        return ResponseEntity.ok(service.getProgressFileById(id));
    }
}

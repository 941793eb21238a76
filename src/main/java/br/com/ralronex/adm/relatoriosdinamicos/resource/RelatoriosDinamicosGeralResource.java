/*
 * Exposes a GET endpoint under /api/configuracoes-gerais-relatorios that lists report definitions
 * for a given tipoRelatorio. The value goes through the service to the report Feign client, and
 * the list comes back unchanged.
 */
package br.com.ralronex.adm.relatoriosdinamicos.resource;

import br.com.ralronex.adm.relatoriosdinamicos.service.RelatoriosDinamicosGeralService;
import br.com.ralronex.oxy.repository.dto.ReportDTO;

import java.util.List;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/configuracoes-gerais-relatorios")
public class RelatoriosDinamicosGeralResource {

    private final RelatoriosDinamicosGeralService service;

    public RelatoriosDinamicosGeralResource(RelatoriosDinamicosGeralService service) {
        this.service = service;
    }

    @GetMapping("/relatorios-internos")
    public ResponseEntity<List<ReportDTO>> findAllByRelatoriosInterno(@RequestParam("tipoRelatorio") String tipoRelatorio) {
        return ResponseEntity.ok(service.findAllByRelatoriosInterno(tipoRelatorio));
    }
}

/*
 * Runs the request reports under /api/solicitacoes, reading SolicitacaoRelatorioFiltro bodies
 * through the executor bean ExampleApplication declares.
 */
package br.com.ralronex.example.resource;

import br.com.ralronex.adm.relatoriosdinamicos.resource.DomainReportExecutorResource;
import br.com.ralronex.example.dto.SolicitacaoRelatorioFiltro;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/solicitacoes")
public class SolicitacaoRelatorioResource extends DomainReportExecutorResource<SolicitacaoRelatorioFiltro> {
}

/*
 * Serves a request's files through DomainArquivoResource under /api/solicitacoes, typed to
 * Solicitacao and SolicitacaoArquivo.
 */
package br.com.ralronex.example.resource;

import br.com.ralronex.adm.arquivo.resource.DomainArquivoResource;
import br.com.ralronex.example.domain.Solicitacao;
import br.com.ralronex.example.domain.SolicitacaoArquivo;

import java.util.UUID;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/solicitacoes")
public class SolicitacaoArquivoResource extends DomainArquivoResource<Solicitacao, SolicitacaoArquivo, Long, UUID> {
}

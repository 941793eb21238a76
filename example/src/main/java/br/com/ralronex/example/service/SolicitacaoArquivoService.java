/*
 * File service for SolicitacaoArquivo, with UUID file-row ids and Long request ids; all behaviour
 * comes from DomainArquivoService.
 */
package br.com.ralronex.example.service;

import br.com.ralronex.adm.arquivo.service.DomainArquivoService;
import br.com.ralronex.example.domain.SolicitacaoArquivo;

import java.util.UUID;

import org.springframework.stereotype.Service;

@Service
public class SolicitacaoArquivoService extends DomainArquivoService<SolicitacaoArquivo, UUID, Long> {
}

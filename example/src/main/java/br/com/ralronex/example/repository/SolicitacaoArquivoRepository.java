/*
 * Spring Data repository for SolicitacaoArquivo rows, with UUID ids and Long request ids, for the
 * adm file services.
 */
package br.com.ralronex.example.repository;

import br.com.ralronex.adm.arquivo.repository.DomainArquivoRepository;
import br.com.ralronex.example.domain.SolicitacaoArquivo;

import java.util.UUID;

import org.springframework.stereotype.Repository;

@Repository
public interface SolicitacaoArquivoRepository extends DomainArquivoRepository<SolicitacaoArquivo, UUID, Long> {
}

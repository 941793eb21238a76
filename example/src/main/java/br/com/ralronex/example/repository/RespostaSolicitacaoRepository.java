/*
 * Spring Data repository for RespostaSolicitacao, with UUID ids and Long request ids, used by
 * RespostaSolicitacaoService.
 */
package br.com.ralronex.example.repository;

import br.com.ralronex.adm.unico.repository.RespostaEntityRepository;
import br.com.ralronex.example.domain.RespostaSolicitacao;

import java.util.UUID;

import org.springframework.stereotype.Repository;

@Repository
public interface RespostaSolicitacaoRepository extends RespostaEntityRepository<RespostaSolicitacao, UUID, Long> {
}

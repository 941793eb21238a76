/*
 * Repository for Solicitacao; the RSQL methods come from RsqlRepositoryImpl, which
 * ExampleApplication sets as the repository base class.
 */
package br.com.ralronex.example.repository;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.core.repository.support.CrudRepository;
import br.com.ralronex.example.domain.Solicitacao;

import org.springframework.stereotype.Repository;

@Repository
public interface SolicitacaoRepository extends CrudRepository<Solicitacao, Long>, RsqlRepository<Solicitacao, Long> {
}

/*
 * RSQL-capable repository for SolicitacaoItem, used by SolicitacaoItemService.
 */
package br.com.ralronex.example.repository;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.example.domain.SolicitacaoItem;

import org.springframework.stereotype.Repository;

@Repository
public interface SolicitacaoItemRepository extends RsqlRepository<SolicitacaoItem, Long> {
}

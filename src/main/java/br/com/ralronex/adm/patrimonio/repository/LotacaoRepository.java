/*
 * Gives Lotacao entities, keyed by UUID, the RsqlRepository operations with no added queries.
 */
package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.Lotacao;
import br.com.ralronex.adm.repository.RsqlRepository;

import java.util.UUID;

public interface LotacaoRepository extends RsqlRepository<Lotacao, UUID> {

}

package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.TipoDetalhamentoBem;
import br.com.ralronex.adm.repository.RsqlRepository;

import java.util.UUID;

/**
 * Gives TipoDetalhamentoBem entities, keyed by UUID, the RsqlRepository operations with no added
 * queries.
 */
public interface TipoDetalhamentoBemRepository extends RsqlRepository<TipoDetalhamentoBem, UUID> {

}

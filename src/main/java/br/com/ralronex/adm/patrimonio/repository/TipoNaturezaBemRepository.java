package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.TipoNaturezaBem;
import br.com.ralronex.adm.repository.RsqlRepository;

import java.util.UUID;

/**
 * Gives TipoNaturezaBem entities, keyed by UUID, the RsqlRepository operations with no added
 * queries.
 */
public interface TipoNaturezaBemRepository extends RsqlRepository<TipoNaturezaBem, UUID> {

}

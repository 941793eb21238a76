package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.TipoAgrupamentoBem;
import br.com.ralronex.adm.repository.RsqlRepository;

import java.util.UUID;

/**
 * Gives TipoAgrupamentoBem entities, keyed by UUID, the RsqlRepository operations with no added
 * queries.
 */
public interface TipoAgrupamentoBemRepository extends RsqlRepository<TipoAgrupamentoBem, UUID> {

}

package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.TipoUtilizacaoBem;
import br.com.ralronex.adm.repository.RsqlRepository;

import java.util.UUID;

/**
 * Gives TipoUtilizacaoBem entities, keyed by UUID, the RsqlRepository operations with no added
 * queries.
 */
public interface TipoUtilizacaoBemRepository extends RsqlRepository<TipoUtilizacaoBem, UUID> {

}

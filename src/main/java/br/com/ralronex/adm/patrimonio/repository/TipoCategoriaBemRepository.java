package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.TipoCategoriaBem;
import br.com.ralronex.adm.repository.RsqlRepository;

import java.util.UUID;

/**
 * Gives TipoCategoriaBem entities, keyed by UUID, the RsqlRepository operations with no added
 * queries.
 */
public interface TipoCategoriaBemRepository extends RsqlRepository<TipoCategoriaBem, UUID> {

}

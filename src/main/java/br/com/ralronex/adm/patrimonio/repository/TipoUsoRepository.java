package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.TipoUso;
import br.com.ralronex.adm.repository.RsqlRepository;

import java.util.UUID;

/**
 * Gives TipoUso entities, keyed by UUID, the RsqlRepository operations with no added queries.
 */
public interface TipoUsoRepository extends RsqlRepository<TipoUso, UUID> {

}

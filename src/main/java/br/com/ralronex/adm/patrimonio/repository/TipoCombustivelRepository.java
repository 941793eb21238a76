package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.TipoCombustivel;
import br.com.ralronex.adm.repository.RsqlRepository;

import java.util.UUID;

/**
 * Gives TipoCombustivel entities, keyed by UUID, the RsqlRepository operations with no added
 * queries.
 */
public interface TipoCombustivelRepository extends RsqlRepository<TipoCombustivel, UUID> {

}

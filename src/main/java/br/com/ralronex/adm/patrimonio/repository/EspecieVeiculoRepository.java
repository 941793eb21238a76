/*
 * Gives EspecieVeiculo entities, keyed by UUID, the RsqlRepository operations with no added
 * queries.
 */
package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.EspecieVeiculo;
import br.com.ralronex.adm.repository.RsqlRepository;

import java.util.UUID;

public interface EspecieVeiculoRepository extends RsqlRepository<EspecieVeiculo, UUID> {

}

/*
 * Reads SubespecieVeiculo entities, keyed by UUID, grouped under their EspecieVeiculo.
 */
package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.SubespecieVeiculo;
import br.com.ralronex.core.repository.support.CrudRepository;

import java.util.List;
import java.util.UUID;

import org.springframework.stereotype.Repository;

@Repository
public interface SubespecieVeiculoRepository extends CrudRepository<SubespecieVeiculo, UUID> {
    /**
     * Follows the especieVeiculo.id path, so only the parent's UUID is needed; the list is empty
     * when there is no match.
     */
    List<SubespecieVeiculo> findByEspecieVeiculoId(UUID especieVeiculoId);
}

/*
 * Stores ModeloVeiculo entities keyed by UUID and proposes the next sequential codigo.
 */
package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.ModeloVeiculo;
import br.com.ralronex.adm.repository.RsqlRepository;

import java.util.UUID;

import org.springframework.data.jpa.repository.Query;

public interface ModeloVeiculoRepository extends RsqlRepository<ModeloVeiculo, UUID> {

    /**
     * Highest codigo plus one across all models, or 1 when the table is empty.
     */
    @Query("select coalesce(max(codigo),0) + 1 from ModeloVeiculo ")
    Long getNextCodigo();
}

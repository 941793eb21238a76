/*
 * Stores MarcaVeiculo entities keyed by UUID and proposes the next sequential codigo.
 */
package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.MarcaVeiculo;
import br.com.ralronex.adm.repository.RsqlRepository;

import java.util.UUID;

import org.springframework.data.jpa.repository.Query;

public interface MarcaVeiculoRepository extends RsqlRepository<MarcaVeiculo, UUID> {

    /**
     * Highest existing codigo plus one; coalesce makes it 1 when the table is empty.
     */
    @Query("select coalesce(max(codigo),0) + 1 from MarcaVeiculo ")
    Long getNextCodigo();
}

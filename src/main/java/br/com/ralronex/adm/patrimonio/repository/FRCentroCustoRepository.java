/*
 * Looks up FRCentroCusto rows per entidade by consumption flag or by code. Through
 * FRCentroCustoRepositoryCustom it also offers the paged estocador and consumidor searches.
 */
package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.FRCentroCusto;
import br.com.ralronex.core.repository.support.CrudRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface FRCentroCustoRepository
        extends CrudRepository<FRCentroCusto, Long>, FRCentroCustoRepositoryCustom {

    List<FRCentroCusto> findAllByCentroDeConsumoAndEntidadeId(boolean centroDeConsumo, Long entidadeId);
    /**
     * Returns the single matching cost centre or null when none exists; more than one match makes
     * Spring Data throw.
     */
    FRCentroCusto findByCentroCustoAndEntidadeId(Long centroCusto, Long entidadeId);
    List<FRCentroCusto> findAllByEntidadeId(Long entidadeId);

}

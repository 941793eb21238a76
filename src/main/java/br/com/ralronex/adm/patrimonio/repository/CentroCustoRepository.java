/*
 * Lists cost centres of one entidade filtered by two flags, sorted by codigo.
 */
package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.CentroCusto;
import br.com.ralronex.adm.repository.RsqlRepository;

import java.util.List;

public interface CentroCustoRepository extends RsqlRepository<CentroCusto, Long> {

    /**
     * Query derived from the name: entidade, ativo and centroConsumo must all match, and results
     * are sorted by codigo ascending.
     */
    List<CentroCusto> findByEntidadeAndAtivoAndCentroConsumoOrderByCodigoAsc(Long entidade, Boolean ativo, Boolean centroConsumo);
    
}

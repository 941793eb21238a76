/*
 * CRUD and RSQL access to cost-center sections, plus a lookup of every section under one cost
 * center.
 */
package br.com.ralronex.adm.almoxarifado.repository;

import br.com.ralronex.adm.almoxarifado.domain.ALMCentroCusto;
import br.com.ralronex.adm.almoxarifado.domain.CentroCustoSecao;
import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.core.repository.support.CrudRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CentroCustoSecaoRepository extends CrudRepository<CentroCustoSecao, Long>, RsqlRepository<CentroCustoSecao, Long> {

    /**
     * Spring Data matches on the given cost center's identifier, so the argument must be a
     * persisted entity.
     */
    List<CentroCustoSecao> findByCentroCusto(ALMCentroCusto centroCusto);
}

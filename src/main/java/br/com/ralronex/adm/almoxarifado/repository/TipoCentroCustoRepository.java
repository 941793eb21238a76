/*
 * Plain CRUD access to TipoCentroCusto records keyed by Long, with no queries of its own.
 */
package br.com.ralronex.adm.almoxarifado.repository;

import br.com.ralronex.adm.almoxarifado.domain.TipoCentroCusto;
import br.com.ralronex.core.repository.support.CrudRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface TipoCentroCustoRepository extends CrudRepository<TipoCentroCusto, Long> {
}

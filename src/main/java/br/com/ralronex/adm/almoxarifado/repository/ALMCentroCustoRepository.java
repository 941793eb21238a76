/*
 * Spring Data repository for cost centers with RSQL filtering added. It looks them up by code
 * within an entity, by entity, and by whether they act as consumption centers.
 */
package br.com.ralronex.adm.almoxarifado.repository;

import br.com.ralronex.adm.almoxarifado.domain.ALMCentroCusto;
import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.core.repository.support.CrudRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ALMCentroCustoRepository extends CrudRepository<ALMCentroCusto, Long>, RsqlRepository<ALMCentroCusto, Long> {

	/**
	 * Derived single-result query: it returns null when no row matches, and Spring Data throws if
	 * more than one row does.
	 */
	ALMCentroCusto findByCentroCustoAndEntidadeId(final Long centroCusto,final Long entidade);
	
	List<ALMCentroCusto> findByEntidadeIdAndCentroDeConsumo(final Long entidade, final boolean centroConsumo);
	
	List<ALMCentroCusto> findAllByCentroDeConsumo(final boolean centroConsumo);
	
	/**
	 * Unlike the lookups above, this one ignores the entity and only considers rows flagged as
	 * consumption centers.
	 */
	@Query("select c from ALMCentroCusto c where c.centroCusto = :centroCusto and centroDeConsumo = true")
	ALMCentroCusto findOneCentroConsumoByCentroCusto(@Param("centroCusto") Long centroCusto);

	List<ALMCentroCusto> findByEntidadeId(Long entidade);
	
}

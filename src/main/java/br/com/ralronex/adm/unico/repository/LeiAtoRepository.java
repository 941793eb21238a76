/*
 * Computes a suggested next number for a LeiAto within one entity, year and type combination.
 */
package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.adm.unico.domain.LeiAto;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface LeiAtoRepository extends ReadOnlyRepository<LeiAto, Long>, RsqlRepository<LeiAto, Long> {

	/**
	 * Takes the highest numero among rows matching all five values and adds one, with coalesce
	 * making the first number 1: existing numbers 3 and 7 give 8, no matching rows give 1.
	 */
	@Query("select (coalesce(max(la.numero), 0) + 1) "
			+ "from LeiAto la "
			+ "where la.entidade.id = :idEntidade "
			+ "  and la.ano = :ano "
			+ "  and la.tipoLeiEscopo.id = :idTipoLeiEscopo "
			+ "  and la.tipoLeiNatureza.id = :idTipoLeiNatureza "
			+ "  and la.tipoLeiDocumento.id = :idTipoLeiDocumento")
	public Long findNumeroRecomendadoByHashStringValues(
			@Param("idEntidade") Long idEntidade, 
			@Param("ano") Long ano,
			@Param("idTipoLeiEscopo") Long idTipoLeiEscopo,
			@Param("idTipoLeiNatureza") Long idTipoLeiNatureza,
			@Param("idTipoLeiDocumento") Long idTipoLeiDocumento);

}

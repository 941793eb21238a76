/*
 * Repository for SQL models with two custom JPQL queries: a duplicate-identifier check and an
 * ordered list of models flagged for a given integration type.
 */
package br.com.ralronex.adm.modelodados.repository;

import br.com.ralronex.adm.enums.DetalheConfiguracaoIntegracaoEnum;
import br.com.ralronex.adm.modelodados.domain.SqlModelo;
import br.com.ralronex.core.repository.support.CrudRepository;

import java.util.List;
import java.util.UUID;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SqlModeloRepository extends CrudRepository<SqlModelo, UUID> {

	/**
	 * True when another row has the same identifier after lower-casing and the database function
	 * tiraacento are applied to both sides. A null id skips the id filter, so a new record is
	 * checked against every row.
	 */
	@Query("select case when count(sql) > 0 then true else false end "
			+ "from SqlModelo sql where (cast(:id as string) is null or sql.id != :id) "
			+ "and function('tiraacento', lower(sql.identificador)) = function('tiraacento', lower(:identificador))")
	boolean existsWithOtherIdAndSameIdentificador(@Param("id") UUID id, @Param("identificador") String identificador);
	
	/**
	 * Returns only models whose integracao flag is 'S' and whose tipoIntegracao matches, sorted by
	 * ordemIntegracao ascending.
	 */
	@Query("select sql "
		 + " from SqlModelo sql"
		 + " where sql.integracao = 'S' "
		 + " and sql.tipoIntegracao = :tipoIntegracao "
		 + " order by sql.ordemIntegracao ")
	List<SqlModelo> findAllSqlsByIntegracao(@Param("tipoIntegracao") DetalheConfiguracaoIntegracaoEnum tipoIntegracao);
	
}

/*
 * Repository for monthly emission records. It looks them up by identifier, entity, month and year,
 * or finds the largest last TCE code recorded before a given period.
 */
package br.com.ralronex.adm.modelodados.repository;

import br.com.ralronex.adm.modelodados.domain.ModeloDadosEmissaoMensal;
import br.com.ralronex.core.repository.support.CrudRepository;

import java.util.Optional;
import java.util.UUID;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ModeloDadosEmissaoMensalRepository extends CrudRepository<ModeloDadosEmissaoMensal, UUID> {
	
	Optional<ModeloDadosEmissaoMensal> findByIdentificadorAndEntidadeAndMesAndAno(String identificador, Long entidade, Long mes, Long ano);
	
	/**
	 * Only earlier periods count: any month of an earlier year, or a positive month below the
	 * given one in the same year. For ano 2024 and mes 3, rows from 2023 and months 1 and 2 of
	 * 2024 qualify. With no matching rows max is null, so the Optional is empty.
	 */
	@Query("SELECT max(m.ultimoCodigoTce) "
		 + " FROM ModeloDadosEmissaoMensal m "
		 + " WHERE m.identificador = :identificador "
		 + "   AND ( m.ano < :ano OR (m.ano = :ano AND m.mes < :mes AND m.mes > 0))")
	Optional<Long> getUltimoCodigoTce(@Param("identificador") String identificador, 
														   @Param("ano") Long ano, 
														   @Param("mes") Long mes);
}

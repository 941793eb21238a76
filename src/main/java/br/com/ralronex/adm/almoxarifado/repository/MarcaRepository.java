/*
 * CRUD access to brands, with two duplicate-name checks: one for new records and one for records
 * being edited.
 */
package br.com.ralronex.adm.almoxarifado.repository;

import br.com.ralronex.adm.almoxarifado.domain.Marca;
import br.com.ralronex.core.repository.support.CrudRepository;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface MarcaRepository extends CrudRepository<Marca, Long> {
	
	/**
	 * Case-insensitive but otherwise exact: spaces and accents still count.
	 */
	boolean existsByDescricaoIgnoreCase(String descricao);
    
    /**
     * Excludes the record with marcaId and compares the trimmed, lowercased names after the
     * database function tiraacento on both sides.
     */
    @Query("select case when count(m.id) > 0 then true else false end from Marca m where m.id != :marcaId and function('tiraacento', trim(lower(m.descricao))) = function('tiraacento', trim(lower(:descricao)))")
    boolean existsByIdDiferenteAndDescricao(@Param(value = "marcaId") Long marcaId, @Param(value = "descricao") String descricao);
}

/*
 * CRUD access to manufacturers, with a lookup by name that ignores case and surrounding spaces.
 */
package br.com.ralronex.adm.almoxarifado.repository;

import br.com.ralronex.adm.almoxarifado.domain.Fabricante;
import br.com.ralronex.core.repository.support.CrudRepository;

import java.util.Optional;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface FabricanteRepository extends CrudRepository<Fabricante, Long> {

    /**
     * Both sides are lowercased and trimmed, so "  Abc " matches a stored "abc". When nothing
     * matches, the result is an empty Optional.
     */
    @Query("SELECT f FROM Fabricante f WHERE TRIM(LOWER(f.descricao)) = TRIM(LOWER(:descricao))")
    Optional<Fabricante> findByDescricaoIgnoreCase(@Param(value = "descricao") String descricao);

}

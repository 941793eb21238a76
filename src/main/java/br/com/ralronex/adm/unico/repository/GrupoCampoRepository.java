/*
 * Lists active field groups for one feature and entity; unlike its siblings it extends only
 * RsqlRepository.
 */
package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.adm.unico.domain.GrupoCampo;
import br.com.ralronex.adm.unico.enums.FuncionalidadeCampo;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface GrupoCampoRepository extends RsqlRepository<GrupoCampo, Long> {
	
    /**
     * Filters on funcionalidade, entidade id and ativo true, sorted by ascending id; yields an
     * empty list when nothing matches.
     */
    List<GrupoCampo> findByFuncionalidadeAndEntidadeIdAndAtivoTrueOrderByIdAsc(FuncionalidadeCampo funcionalidade, Long entidadeId);

}

/*
 * Repository for ModeloDados that combines CRUD and RSQL query support. findByIdIn loads the
 * models whose ids appear in the list; ids with no row are simply left out.
 */
package br.com.ralronex.adm.modelodados.repository;

import br.com.ralronex.adm.modelodados.domain.ModeloDados;
import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.core.repository.support.CrudRepository;

import java.util.List;
import java.util.UUID;

import org.springframework.stereotype.Repository;

@Repository
public interface ModeloDadosRepository extends CrudRepository<ModeloDados, UUID>, RsqlRepository<ModeloDados, UUID> {

	List<ModeloDados> findByIdIn(List<UUID> ids);
	
}

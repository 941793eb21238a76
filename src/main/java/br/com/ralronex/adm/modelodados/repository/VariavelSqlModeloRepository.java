/*
 * Read-only repository for SQL model variables with RSQL support. findAllByModeloId returns every
 * variable whose modelo association has the given id.
 */
package br.com.ralronex.adm.modelodados.repository;

import br.com.ralronex.adm.modelodados.domain.VariavelSqlModelo;
import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

import java.util.List;
import java.util.UUID;

public interface VariavelSqlModeloRepository extends ReadOnlyRepository<VariavelSqlModelo, UUID>, RsqlRepository<VariavelSqlModelo, UUID> {

	List<VariavelSqlModelo> findAllByModeloId(UUID id);
	
}

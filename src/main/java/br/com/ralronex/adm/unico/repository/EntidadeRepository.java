/*
 * Read-only Entidade repository with lookups for the principal entity, a batch of ids and a
 * console UUID.
 */
package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.adm.unico.domain.Entidade;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

public interface EntidadeRepository extends ReadOnlyRepository<Entidade, Long>, RsqlRepository<Entidade, Long> {

	/**
	 * No ordering is given, so if several rows are principal, which one returns is unspecified.
	 */
	Optional<Entidade> findFirstByEntidadePrincipalTrue();
	
	List<Entidade> findByIdIn(List<Long> ids);

	Optional<Entidade> findByEntidadeConsole(UUID entidadeConsole);
}

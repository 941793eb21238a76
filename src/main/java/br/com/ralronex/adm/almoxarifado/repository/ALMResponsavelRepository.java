/*
 * Read-only access to patrimony responsibles keyed by UUID, fetching several at once through an IN
 * list.
 */
package br.com.ralronex.adm.almoxarifado.repository;

import br.com.ralronex.adm.patrimonio.domain.Responsavel;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

import java.util.List;
import java.util.UUID;

public interface ALMResponsavelRepository extends ReadOnlyRepository<Responsavel, UUID> {

	List<Responsavel> findByIdIn(List<UUID> ids);
	
}

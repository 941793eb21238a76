/*
 * Exposes AdmItem entities, keyed by String id, through the ReadOnlyRepository base and adds no
 * queries.
 */
package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.AdmItem;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface AdmItemRepository extends ReadOnlyRepository<AdmItem, String> {
}

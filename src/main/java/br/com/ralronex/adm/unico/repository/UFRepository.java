/*
 * Read-only repository for UF entities with Long ids, with RsqlRepository's RSQL query support.
 */
package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.adm.unico.domain.UF;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

public interface UFRepository extends ReadOnlyRepository<UF, Long>, RsqlRepository<UF, Long> {
}

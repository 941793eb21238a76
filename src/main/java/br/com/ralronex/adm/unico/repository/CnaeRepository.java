/*
 * Cnae repository keyed by Long that adds nothing to the ReadOnlyRepository and RsqlRepository
 * contracts.
 */
package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.adm.unico.domain.Cnae;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

public interface CnaeRepository extends ReadOnlyRepository<Cnae, Long>, RsqlRepository<Cnae, Long> {

}

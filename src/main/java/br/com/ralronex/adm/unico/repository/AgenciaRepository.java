/*
 * Read-only access to Agencia entities keyed by Long, also exposed through RsqlRepository, with no
 * queries of its own.
 */
package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.adm.unico.domain.Agencia;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

public interface AgenciaRepository extends ReadOnlyRepository<Agencia, Long>, RsqlRepository<Agencia, Long> {

}

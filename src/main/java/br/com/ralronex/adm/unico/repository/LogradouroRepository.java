/*
 * Read-only Logradouro repository keyed by Long, also exposed through RsqlRepository, with no
 * custom queries.
 */
package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.adm.unico.domain.Logradouro;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

public interface LogradouroRepository extends ReadOnlyRepository<Logradouro, Long>, RsqlRepository<Logradouro, Long> {

}

/*
 * Read-only Cep repository keyed by Long, also exposed through RsqlRepository, with no custom
 * queries.
 */
package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.adm.unico.domain.Cep;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

public interface CepRepository extends ReadOnlyRepository<Cep, Long>, RsqlRepository<Cep, Long> {

}

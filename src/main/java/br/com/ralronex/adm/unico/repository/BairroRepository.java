/*
 * Bairro entities keyed by Long, offered through the ReadOnlyRepository and RsqlRepository
 * contracts, with no extra methods.
 */
package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.adm.unico.domain.Bairro;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

public interface BairroRepository extends ReadOnlyRepository<Bairro, Long>, RsqlRepository<Bairro, Long> {

}

/*
 * Pais entities keyed by Long, served only by the inherited ReadOnlyRepository and RsqlRepository
 * methods.
 */
package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.adm.unico.domain.Pais;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

public interface PaisRepository extends ReadOnlyRepository<Pais, Long>, RsqlRepository<Pais, Long> {

}

/*
 * Banco lookups keyed by Long come only from the inherited ReadOnlyRepository and RsqlRepository
 * contracts.
 */
package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.adm.unico.domain.Banco;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

public interface BancoRepository extends ReadOnlyRepository<Banco, Long>, RsqlRepository<Banco, Long> {

}

/*
 * Cidade entities keyed by Long, reachable only through the inherited ReadOnlyRepository and
 * RsqlRepository methods.
 */
package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.adm.unico.domain.Cidade;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

public interface CidadeRepository extends ReadOnlyRepository<Cidade, Long>, RsqlRepository<Cidade, Long> {

}

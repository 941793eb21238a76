/*
 * Read-only repository for TipoLogradouro entities keyed by Long, with the RSQL query support from
 * RsqlRepository.
 */
package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.adm.unico.domain.TipoLogradouro;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

public interface TipoLogradouroRepository extends ReadOnlyRepository<TipoLogradouro, Long>, RsqlRepository<TipoLogradouro, Long> {
}

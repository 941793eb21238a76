/*
 * Read-only Documento repository adding one lookup by description.
 */
package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.adm.unico.domain.Documento;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

public interface DocumentoRepository extends ReadOnlyRepository<Documento, Long>, RsqlRepository<Documento, Long> {

	/**
	 * Exact descricao match; null when absent, exception when several rows match.
	 */
	Documento findByDescricao(String descricao);

}

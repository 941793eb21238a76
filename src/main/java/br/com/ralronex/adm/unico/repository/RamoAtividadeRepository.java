package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.adm.unico.domain.RamoAtividade;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

/**
 * Lookups by Long id combined with RSQL filtering over RamoAtividade.
 */
public interface RamoAtividadeRepository extends ReadOnlyRepository<RamoAtividade, Long>, RsqlRepository<RamoAtividade, Long> {

}

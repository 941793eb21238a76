/*
 * Looks up the ModeloLocal configured for an entidade.
 */
package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.ModeloLocal;
import br.com.ralronex.adm.repository.RsqlRepository;

import java.util.Optional;
import java.util.UUID;

public interface ModeloLocalRepository extends RsqlRepository<ModeloLocal, UUID> {

    /**
     * Empty when the entidade has none; no sort is given, so which of several rows is returned is
     * not fixed.
     */
    Optional<ModeloLocal> findFirstByEntidade(Long entidade);
}

/*
 * Looks up the ModeloCategoria configured for an entidade.
 */
package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.ModeloCategoria;
import br.com.ralronex.adm.repository.RsqlRepository;

import java.util.Optional;
import java.util.UUID;

public interface ModeloCategoriaRepository extends RsqlRepository<ModeloCategoria, UUID> {

    /**
     * Empty when the entidade has none; no sort is given, so with several rows which one is
     * returned is not fixed.
     */
    Optional<ModeloCategoria> findFirstByEntidade(Long entidade);
}

/*
 * Reads the links between a user, a cost centre and an entidade stored in FRUsuarioCentroCusto.
 */
package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.FRUsuarioCentroCusto;
import br.com.ralronex.core.repository.support.CrudRepository;

import java.util.List;
import java.util.Optional;

public interface FRUsuarioCentroCustoRepository extends CrudRepository<FRUsuarioCentroCusto, Long> {
    /**
     * Empty when the user has no link to that cost centre in that entidade; several matches make
     * Spring Data throw.
     */
    Optional<FRUsuarioCentroCusto> findByUsuarioIdAndCentroCustoIdAndEntidadeId(String usuarioId, Long centroCustoId, Long entidadeId);
    /**
     * Every cost centre link of one user within one entidade.
     */
    List<FRUsuarioCentroCusto> findByUsuarioIdAndEntidadeId(String usuarioId, Long entidadeId);
}

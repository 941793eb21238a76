/*
 * Links between users and cost centers. They are found per user, per entity and cost center, or by
 * the exact triple used to test whether a link already exists.
 */
package br.com.ralronex.adm.almoxarifado.repository;

import br.com.ralronex.adm.almoxarifado.domain.UsuarioCentroCusto;
import br.com.ralronex.core.repository.support.CrudRepository;

import java.util.List;
import java.util.Optional;

public interface UsuarioCentroCustoAlmRepository extends CrudRepository<UsuarioCentroCusto, Long> {

    List<UsuarioCentroCusto> findAllByUsuarioUsername(String usuario);

    List<UsuarioCentroCusto> findAllByEntidadeIdAndCentroCustoId(Long entidade, Long centroCusto);

    /**
     * Returns an empty Optional when the user has no link to that cost center in that entity.
     */
    Optional<UsuarioCentroCusto> findByUsuarioUsernameAndCentroCustoIdAndEntidadeId(String username, Long centroCustoId, Long entidadeId);

}

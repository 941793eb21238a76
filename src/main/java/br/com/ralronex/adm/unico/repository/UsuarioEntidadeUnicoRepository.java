/*
 * Read-only lookups of UsuarioEntidade links by the linked user's username.
 */
package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.unico.domain.UsuarioEntidade;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

import java.util.List;
import java.util.Optional;

public interface UsuarioEntidadeUnicoRepository extends ReadOnlyRepository<UsuarioEntidade, Long> {

    /**
     * Derived query that returns the first link whose principal flag is true, or empty if there is
     * none.
     */
    Optional<UsuarioEntidade> findFirstByUsuarioUsernameAndPrincipalTrue(final String username);

    List<UsuarioEntidade> findAllByUsuarioUsername(final String username);

}

/*
 * Read-only repository for Usuario with RSQL support and a lookup by username.
 */
package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.adm.unico.domain.Usuario;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

import java.util.Optional;

public interface UsuarioRepository extends ReadOnlyRepository<Usuario, Long>, RsqlRepository<Usuario, Long> {

    /**
     * Returns an empty Optional when no user has that username.
     */
    Optional<Usuario> findByUsername(final String username);

}

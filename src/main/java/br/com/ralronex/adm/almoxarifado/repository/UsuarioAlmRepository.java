/*
 * Read-only access to users keyed by username, plus their selector settings.
 */
package br.com.ralronex.adm.almoxarifado.repository;

import br.com.ralronex.adm.almoxarifado.domain.Usuario;
import br.com.ralronex.adm.almoxarifado.domain.UsuarioSeletor;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

import java.util.Optional;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface UsuarioAlmRepository extends ReadOnlyRepository<Usuario, String> {

    Optional<Usuario> findByUsername(final String username);

    /**
     * Only selectors of modulo '19' count. The return type is not an Optional, so Spring Data
     * returns null when nothing matches and fails if several rows match.
     */
    @Query("select s from UsuarioSeletor s where s.usuario.username = :usuario and s.modulo = '19' and s.seletor = :seletor")
    UsuarioSeletor findByUsuarioSeletor(@Param(value = "usuario") String usuario, @Param(value = "seletor") String seletor);
}

/*
 * Finds FRUsuario records, keyed by String id, by CPF or by Keycloak id.
 */
package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.FRUsuario;
import br.com.ralronex.core.repository.support.CrudRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface FRUsuarioRepository extends CrudRepository<FRUsuario, String> {
    /**
     * Returns null when no user has that CPF.
     */
    FRUsuario findOneByCpf(String cpf);
    Boolean existsByIdKeycloak(String keycloakId);
}

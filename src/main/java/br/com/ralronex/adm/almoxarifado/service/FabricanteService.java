/*
 * CRUD service for manufacturers that refuses to save a name already used by another manufacturer,
 * comparing names through the repository's case- and space-insensitive lookup.
 */
package br.com.ralronex.adm.almoxarifado.service;

import br.com.ralronex.adm.almoxarifado.domain.Fabricante;
import br.com.ralronex.adm.almoxarifado.repository.FabricanteRepository;
import br.com.ralronex.core.exception.EloValidationException;
import br.com.ralronex.core.service.support.CrudService;

import org.springframework.security.core.Authentication;
import org.springframework.stereotype.Service;

@Service
public class FabricanteService extends CrudService<Fabricante, Long> {

    @Override
    public FabricanteRepository getCrudRepository() {
        // The cast relies on the base class having been given a FabricanteRepository.
        return (FabricanteRepository) super.getCrudRepository();
    }

    @Override
    protected void beforeSave(Fabricante entity, Authentication authentication) {
        super.beforeSave(entity, authentication);
        // The filter drops the record being saved, so an edit can keep its own name. A new entity
        // has a null id, and equals(null) is false, so any existing match throws.
        getCrudRepository().findByDescricaoIgnoreCase(entity.getDescricao()).filter(fabricante -> !fabricante.getId().equals(entity.getId())).ifPresent(fabricante -> {
            throw new EloValidationException(String.format("Fabricante com o nome %s já existe!", fabricante.getDescricao()));
        });
    }
}

/*
 * CRUD service for brands that rejects a save with HTTP 400 when the description duplicates
 * another brand.
 */
package br.com.ralronex.adm.almoxarifado.service;

import br.com.ralronex.adm.almoxarifado.domain.Marca;
import br.com.ralronex.adm.almoxarifado.repository.MarcaRepository;
import br.com.ralronex.core.exception.RestException;
import br.com.ralronex.core.service.support.CrudService;

import org.springframework.http.HttpStatus;
import org.springframework.security.core.Authentication;
import org.springframework.stereotype.Service;

@Service
public class MarcaService extends CrudService<Marca, Long> {
	
	public final MarcaRepository repository;

	public MarcaService(MarcaRepository repository) {
		this.repository = repository;
	}

	@Override
	public void beforeSave(final Marca marca, final Authentication authentication) {
		// Boolean.TRUE.equals treats a null result as "not a duplicate".
		if (Boolean.TRUE.equals(validaDescricao(marca.getId(), marca.getDescricao()))) {
			throw new RestException(HttpStatus.BAD_REQUEST, "Marca já cadastrada.");
		}
	}

	/**
	 * A new brand (null id) is checked by case-insensitive exact match. An existing brand is
	 * checked while excluding its own id and ignoring case, spaces and accents, so renaming "Abc"
	 * to "abc " passes.
	 */
	public Boolean validaDescricao(Long id, String descricao) {
		if (id != null) {
            return repository.existsByIdDiferenteAndDescricao(id, descricao.trim());
		}
        return repository.existsByDescricaoIgnoreCase(descricao);
	}
	
}

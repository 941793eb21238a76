/*
 * Form data for copying a group: a required name, an optional description, a flag for copying its
 * users and an entity list.
 */
package br.com.ralronex.console.dto;

import br.com.ralronex.core.metamodel.annotation.Caption;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class GrupoCopyDTO {

	@NotBlank
	@Caption("Nome")
	private String nome;

	@Caption("Descrição")
	private String descricao;
	
	private boolean copiarUsuarios;
	
	/**
	 * Final and never null, so Lombok makes no setter; callers add entities to this list in place.
	 */
	private final List<EntidadeDTO> entidades = new ArrayList<>();

}

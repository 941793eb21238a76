/*
 * Links a user id to an entity id, with the embedded entity and the default flag.
 */
package br.com.ralronex.console.dto;

import java.util.UUID;

import lombok.Data;

@Data
public class UsuarioEntidadeDTO {

	private UUID usuarioId;
	private UUID entidadeId;
	private EntidadeDTO entidade;
	private Boolean padrao;
}

/*
 * Outbox payload that pairs a user with an entity and the default flag. AGGREGATE_TYPE labels
 * events of this kind. Lombok supplies the accessors and both constructors.
 */
package br.com.ralronex.console.dto;

import br.com.ralronex.outbox.domain.Payload;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
@NoArgsConstructor
@AllArgsConstructor
public class UsuarioEntidadePayloadDTO implements Payload {

	private UsuarioDTO usuarioDTO;
	private EntidadeDTO entidadeDTO;
	private Boolean padrao;

	public static final String AGGREGATE_TYPE = "OXY_CONSOLE_USUARIO_ENTIDADE";
}

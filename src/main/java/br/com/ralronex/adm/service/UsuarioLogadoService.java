/*
 * Builds the current user's view for callers: implementers supply the user, its id and its
 * permissions, and the shared default builds a UsuarioLogado from the request's Keycloak access
 * token. A username header fills in only when the token has no username or belongs to a service
 * account.
 */
package br.com.ralronex.adm.service;

import br.com.ralronex.adm.domain.support.UsuarioLogado;
import br.com.ralronex.adm.utils.SecurityUtils;
import br.com.ralronex.console.dto.RolesUsuarioDTO;
import br.com.ralronex.core.web.request.ContextHolder;

import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import org.keycloak.representations.AccessToken;

public interface UsuarioLogadoService {
	String SYSTEM_USER = "system_user";
	String SERVICE_ACCOUNT = "service-account";
	String USERNAME = "username";

	UsuarioLogado getUsuarioLogado();

	String getIdUsuarioLogado();

	default UsuarioLogado getUsuarioLogadoToken() {
		Optional<AccessToken> accessToken = SecurityUtils.getAccessToken();
		// A missing header becomes an empty string, so the blank check below is enough to skip the
		// fallback.
		String usernameHeader = Optional.ofNullable(ContextHolder.getHeaderValue(USERNAME)).orElse("");

		var usuarioLogado = new UsuarioLogado();

		if (accessToken.isPresent()) {
			// UUID.fromString throws IllegalArgumentException when the token subject is not in
			// UUID form, so the subject must be a UUID.
			usuarioLogado.setId(UUID.fromString(accessToken.get().getSubject()));
			usuarioLogado.setNome(accessToken.get().getName());
			usuarioLogado.setNomeCompleto(accessToken.get().getName());
			usuarioLogado.setEmail(accessToken.get().getEmail());
			usuarioLogado.setUsername(accessToken.get().getPreferredUsername());
			// cpf gets the same preferred username as username; the header fallback below replaces
			// only nome and username, so cpf and nomeCompleto keep the token values.
			usuarioLogado.setCpf(accessToken.get().getPreferredUsername());

			/**
			 * Se o token não tiver username ou for de uma service account,
			 * usa o username do header para nome e username do usuário
			 */
			if (!usernameHeader.isBlank()
					&& (Objects.isNull(usuarioLogado.getUsername()) ||
					usuarioLogado.getUsername().startsWith(SERVICE_ACCOUNT))) {
				usuarioLogado.setNome(usernameHeader);
				usuarioLogado.setUsername(usernameHeader);
			}

			return usuarioLogado;
		}

		// Without a token, only nome is filled, with SYSTEM_USER; id, email and the other fields
		// stay null.
		usuarioLogado.setNome(SYSTEM_USER);
		return usuarioLogado;
	}

	RolesUsuarioDTO getPermissoesUsuario();
}

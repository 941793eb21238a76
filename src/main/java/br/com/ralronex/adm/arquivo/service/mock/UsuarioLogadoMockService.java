/*
 * Supplies a fixed logged-in user instead of a real lookup. Each getUsuarioLogado call builds a
 * new active UsuarioLogado with constant username, name, CPF and UUID, so callers can change their
 * copy without affecting later calls. getIdUsuarioLogado returns the MOCK_USER text rather than
 * that UUID.
 */
package br.com.ralronex.adm.arquivo.service.mock;

import br.com.ralronex.adm.domain.support.UsuarioLogado;
import br.com.ralronex.adm.service.UsuarioLogadoService;
import br.com.ralronex.console.dto.RolesUsuarioDTO;

import java.util.UUID;

public class UsuarioLogadoMockService implements UsuarioLogadoService {
  public static final String MOCK_USER = "usuarioLogado";

  @Override
  public UsuarioLogado getUsuarioLogado() {
    UsuarioLogado usuarioLogado = new UsuarioLogado();
    usuarioLogado.setUsername(MOCK_USER);
    usuarioLogado.setNome(MOCK_USER);
    usuarioLogado.setAtivo(true);
    usuarioLogado.setCpf("12345678909");
    usuarioLogado.setId(
        UUID.fromString("111fbfa2-b156-4792-a707-82b7b0c863de")
    );
    return usuarioLogado;
  }

  @Override
  public String getIdUsuarioLogado() {
    return MOCK_USER;
  }

  @Override
  public RolesUsuarioDTO getPermissoesUsuario() {
    // A freshly constructed DTO; nothing is set on it here.
    return new RolesUsuarioDTO();
  }
}

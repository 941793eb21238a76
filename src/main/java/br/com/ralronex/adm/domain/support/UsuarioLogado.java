package br.com.ralronex.adm.domain.support;

import java.util.UUID;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The signed-in user, as read from the access token.
 */
@Data
@NoArgsConstructor
public class UsuarioLogado {

    private UUID id;

    private String nome;

    private String nomeCompleto;

    private String email;

    private String username;

    private String cpf;

    private boolean ativo;
}

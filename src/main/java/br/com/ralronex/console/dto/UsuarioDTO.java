/*
 * Carries a user's data between layers, with Bean Validation constraints on the name, email and
 * active fields, and Jackson ignoring unknown JSON properties. Lombok generates the accessors,
 * equals/hashCode and the no-arg constructor. The six-argument constructor sets only the identity
 * fields and the active flag, so every other field keeps its default. The computed getters derive
 * the full name and status from nome, sobrenome, ativo and motivoInativacao.
 */
package br.com.ralronex.console.dto;

import br.com.ralronex.console.validator.CpfCnpj;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.validation.constraints.Email;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class UsuarioDTO {

	private UUID id;
	@CpfCnpj
	private String username;
	@NotBlank
	private String nome;
	@NotBlank
	private String sobrenome;
	@Email(message = "Email inválido")
	private String email;
	@NotNull
	private Boolean ativo;
	private String password;
	private Boolean temporaryPassword;
	private EnderecoContatoUsuarioDTO enderecoContatoUsuario;
	private String telefone;
	@Email(message = "Email alternativo inválido")
	private String emailAlternativo;
	private String dataNascimento;
	private Boolean documentosValidados;
	private List<UsuarioNivelDTO> nivel;
	private Map<String, UsuarioProviderAssociadoDTO> identityProviders;
	private String motivoInativacao;
	private LocalDateTime ultimaAcao;
	private LocalDateTime dataCadastro;
	/**
	 * Starts as an empty insertion-ordered map, so attributes keep the order in which they were
	 * added.
	 */
	private Map<String, String> attributes = new LinkedHashMap<>();

	private Boolean emailVerificado;
	/**
	 * Field initializers run in both constructors, so these defaults also apply to objects built
	 * with the six-argument constructor.
	 */
	private Boolean sendCredentialResetEmail = true;
	private Boolean isExterno = false;
	
	public String getNomeCompleto() {
		// A null part is concatenated as the text "null", so nome "Ana" with a null sobrenome
		// gives "Ana null".
		return nome + " " + sobrenome;
	}
	
	/**
	 * Active takes precedence over the inactivation reason, and a null ativo counts as not active.
	 * For example, false with "permanentLockout" gives "Bloqueado", and null with no reason gives
	 * "Inativo".
	 */
	public String getStatus() {
		return Boolean.TRUE.equals(this.getAtivo()) ? "Ativo" 
				: "permanentLockout".equals(this.getMotivoInativacao()) ? "Bloqueado" : "Inativo";
	}
	
	/**
	 * Depends only on the reason, so the message is returned even when ativo is true.
	 */
	public String getStatusMessage() {
		return "permanentLockout".equals(this.getMotivoInativacao()) 
				? "O usuário foi bloqueado por exceder as tentativas de login." : null;
	}

	public UsuarioDTO(final UUID id, final String username, final String nome, final String sobrenome,
					  final String email, final Boolean enabled) {
		super();
		this.id = id;
		this.username = username;
		this.nome = nome;
		this.sobrenome = sobrenome;
		this.email = email;
		this.ativo = enabled;
	}
}

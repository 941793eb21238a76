/*
 * Bean-validated DTO for an external user account, with name, contact and status fields plus
 * optional level and identity-provider collections. Lombok supplies getters, setters and a no-args
 * constructor, and the explicit constructor fills only the scalar fields.
 */
package br.com.ralronex.console.dto;

import br.com.ralronex.console.validator.CpfCnpj;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.validation.constraints.Email;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@NoArgsConstructor
public class UsuarioExternoDTO {
  private UUID id;

  @CpfCnpj private String username;

  @NotBlank private String nome;
  @NotBlank private String sobrenome;
  @Email(message = "Email inválido")
  private String email;

  @NotNull private Boolean ativo;
  private Boolean emailVerificado;

  private String telefone;
  @Email(message = "Email alternativo inválido")
  private String emailAlternativo;
  private LocalDate dataNascimento;
  private Boolean documentosValidados;

  private List<UsuarioNivelDTO> nivel;
  private Map<String, UsuarioProviderAssociadoDTO> identityProviders;

  /**
   * Plain concatenation, so a null part becomes the text "null", e.g. nome "Ana" and sobrenome
   * null give "Ana null".
   */
  public String getNomeCompleto() {
    return nome + " " + sobrenome;
  }

  /**
   * The parameter order puts emailVerificado before ativo, unlike the field order. nivel and
   * identityProviders are left null.
   */
  public UsuarioExternoDTO(UUID id,
                           String username,
                           String nome,
                           String sobrenome,
                           String email,
                           Boolean emailVerificado,
                           Boolean ativo,
                           String telefone,
                           String emailAlternativo,
                           LocalDate dataNascimento,
                           Boolean documentosValidados) {
    this.id = id;
    this.username = username;
    this.nome = nome;
    this.sobrenome = sobrenome;
    this.email = email;
    this.emailVerificado = emailVerificado;
    this.ativo = ativo;
    this.telefone = telefone;
    this.emailAlternativo = emailAlternativo;
    this.dataNascimento = dataNascimento;
    this.documentosValidados = documentosValidados;
  }
}

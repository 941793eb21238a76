/*
 * JSON form of one identity check of a user, holding its TipoVerificacaoUsuario and a description,
 * with unknown properties ignored when reading.
 */
package br.com.ralronex.console.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One way the user's identity was verified.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class UsuarioNivelDTO {

    private TipoVerificacaoUsuario tipoVerificacao;

    private String descricao;
}

package br.com.ralronex.adm.unico.dto;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Id, username and nome of a Unico usuario. id is Serializable, as Usuario.getId() returns.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class UsuarioDTO {

    private Serializable id;

    private String username;

    private String nome;

}

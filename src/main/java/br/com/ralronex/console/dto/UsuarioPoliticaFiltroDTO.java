/*
 * Criteria built from user and group id lists, an entity id, an all-users flag, a tenant and two
 * day counts.
 */
package br.com.ralronex.console.dto;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class UsuarioPoliticaFiltroDTO {
  
  /**
   * Both id lists start empty, but the all-args constructor can replace them with null.
   */
  private List<UUID> idUserList = new ArrayList<>();
  private List<UUID> idGrupoList = new ArrayList<>();
  private UUID entidadeId;

  private Boolean todosUsuarios;
  private String tenant;

  private Integer diasExpiracaoSenha;
  private Integer diasUltimaAtividade;
}

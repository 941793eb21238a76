/*
 * Three role lists, final and created empty, so @Data makes no setters and callers add to them.
 */
package br.com.ralronex.console.dto;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class UsuarioPermissoesDTO {
  private final List<RoleDTO> disponiveis = new ArrayList<>();
  private final List<RoleDTO> associadas = new ArrayList<>();
  private final List<RoleDTO> efetivas = new ArrayList<>();
}

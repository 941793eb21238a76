/*
 * Pairs the roles available to a group with those already associated.
 */
package br.com.ralronex.console.dto;

import java.util.List;

import lombok.Data;

@Data
public class GrupoRoleDTO {

	private List<RoleDTO> disponiveis;

	private List<RoleDTO> associadas;

}

/*
 * Groups a user's client roles, realm roles and named permission flags for JSON binding, ignoring
 * unknown properties.
 */
package br.com.ralronex.console.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@NoArgsConstructor
@Setter
@EqualsAndHashCode
@ToString
@JsonIgnoreProperties(ignoreUnknown = true)
public class RolesUsuarioDTO {
    /**
     * All three fields start empty rather than null, until a setter replaces them.
     */
    private Set<RoleDTO> clientRoles = new HashSet<>();
    private Set<RoleDTO> realmRoles = new HashSet<>();
    private Map<String, Boolean> permissionToggles = new HashMap<>();
}

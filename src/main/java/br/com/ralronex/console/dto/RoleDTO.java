/*
 * JSON form of a role as three text fields (id, name and description), with unknown properties
 * ignored when reading.
 */
package br.com.ralronex.console.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class RoleDTO {

    private String id;

    private String name;

    private String description;
}

/*
 * Holds a provider, username and GovBRNivel value; Jackson skips unknown JSON fields when reading
 * it, and Lombok generates the accessors.
 */
package br.com.ralronex.console.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class UsuarioProviderAssociadoDTO {
    private String provider;
    private String username;
    private GovBRNivel govBRNivel;
}

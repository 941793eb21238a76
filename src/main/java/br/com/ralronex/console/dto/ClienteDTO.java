/*
 * Client data as a Lombok bean that Jackson binds while ignoring unknown JSON fields; nome, tenant
 * and uf must be non-blank and ativo non-null under bean validation.
 */
package br.com.ralronex.console.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClienteDTO {

    private UUID id;

    @NotBlank
    private String nome;

    @NotBlank
    private String tenant;

    @NotNull
    private Boolean ativo;

    private Boolean onPremise = Boolean.FALSE;

    @NotBlank
    private String uf;

    /**
     * Starts as an empty list, and onPremise and multiRealm start as FALSE, so these keep their
     * defaults when absent from the input.
     */
    private List<EntidadeDTO> entidades = new ArrayList<>();

    private Boolean multiRealm = Boolean.FALSE;

    private String realmSecret;

    private String contratante;

}

package br.com.ralronex.client.painel.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.UUID;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A sector of an entidade as the painel keeps it.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class SectorDTO {

    private UUID id;

    private String nome;

    private UUID entidade;

    private Boolean ativo;

    private Boolean visible;

    private Boolean processoDigitalVisible;
}

package br.com.ralronex.client.painel.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.UUID;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The link of a user to a sector.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserSectorDTO {

    private UUID userId;

    private UUID sectorId;
}

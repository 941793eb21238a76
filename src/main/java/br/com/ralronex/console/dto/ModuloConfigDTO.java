/*
 * Carries one module's configuration, with its client's details and database connection settings,
 * as a Lombok data class. Jackson skips unknown JSON properties when reading it.
 */
package br.com.ralronex.console.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModuloConfigDTO {
    private UUID id;
    private UUID clienteId;
    private String clienteNome;
    private String clienteTenant;
    private Boolean clienteAtivo;
    private String clienteUF;
    /**
     * Starts as false rather than null, and so does the multi-realm flag below.
     */
    private Boolean clienteOnPremise = Boolean.FALSE;
    private Boolean clienteMultiRealm = Boolean.FALSE;
    private String clienteRealmSecret;
    private Modulo modulo;
    private String jdbcUrl;
    private String username;
    private String password;
    private Integer poolSize;
    private Map<String, String> attributes;
    private List<Modulo> modulos = new ArrayList<>();
}

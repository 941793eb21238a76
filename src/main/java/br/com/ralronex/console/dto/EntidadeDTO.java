/*
 * Carries an entity's data with Bean Validation rules on name, CNPJ and active flag, while Lombok
 * generates accessors, a builder and constructors, and Jackson skips unknown JSON fields.
 */
package br.com.ralronex.console.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.hibernate.validator.constraints.br.CNPJ;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(of = "id")
@JsonIgnoreProperties(ignoreUnknown = true)
public class EntidadeDTO {

    private UUID id;

    private Long codigo;

    @NotBlank
    private String nome;

    /**
     * A null cnpj passes; only a present value must be a valid CNPJ.
     */
    @CNPJ
    private String cnpj;

    @NotNull
    private Boolean ativo;

    private EnderecoDTO endereco;

    /**
     * Without this default the builder would leave modulos null; with it each built instance
     * starts with an empty set.
     */
    @Builder.Default
    private Set<EntidadeModuloDTO> modulos = new HashSet<>();

}

/*
 * JPA entity for a selectable answer option in the unico.alternativa table, with a required
 * description of at most 250 characters, a required numeric code, an optional decimal value and an
 * active flag.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.domain.support.EloEntity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.validator.constraints.Length;

@Getter
@Setter
@Entity
@Table(name = "alternativa", schema = "unico")
public class Alternativa implements EloEntity<Long>, Serializable {

    @Id
    private Long id;

    @NotBlank
    @Length(max = 250)
    private String descricao;

    @NotNull
    private Long codigo;

    private BigDecimal valor;

    /**
     * New options start active; the flag is stored through BooleanToStringConverter as text rather
     * than a boolean column.
     */
    @Convert(converter = BooleanToStringConverter.class)
    @NotNull
    private Boolean ativo = Boolean.TRUE;
}

/*
 * Embeddable account value that marks an account as principal or not, references an Agencia
 * through the agencia join column and holds the conta text of up to 25 characters. Lombok
 * generates the builder, both constructors, accessors, equality and toString.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.utils.ReadOnlyEntity;
import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.metamodel.annotation.Caption;

import javax.persistence.Convert;
import javax.persistence.Embeddable;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.hibernate.validator.constraints.Length;

@Builder
@Embeddable
@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class PessoaConta extends ReadOnlyEntity {

    /**
     * Stored through BooleanToStringConverter as text. Objects made by the no-argument constructor
     * start with principal set to FALSE.
     */
    @Caption("Principal")
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean principal = Boolean.FALSE;

    @ManyToOne
    @JoinColumn(name = "agencia")
    private Agencia agencia;

    @Caption("Conta")
    @Length(max = 25)
    private String conta;

}

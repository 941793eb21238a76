/*
 * Mutable pair of a name and a restriction date, with Lombok-generated accessors, value equality,
 * toString and both constructors.
 */
package br.com.ralronex.adm.unico.dto;

import java.time.LocalDate;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class PessoaOcorrenciaDTO {

    private String nome;
    /**
     * LocalDate holds only a day, with no time or zone.
     */
    private LocalDate dataRestricao;

}

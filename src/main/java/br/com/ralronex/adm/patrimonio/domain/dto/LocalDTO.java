/*
 * Mutable holder with accessors, value equality and a no-argument constructor for id, entidade,
 * classificacao, descricao and responsavel.
 */
package br.com.ralronex.adm.patrimonio.domain.dto;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class LocalDTO {

    private String id;

    private Long entidade;

    private String classificacao;

    private String descricao;

    private String responsavel;
}

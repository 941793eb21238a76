package br.com.ralronex.example.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The body of a request report run: one field per parameter of the report, by name.
 */
@Data
@NoArgsConstructor
public class SolicitacaoRelatorioFiltro {

    private Long ano;

    private String situacao;
}

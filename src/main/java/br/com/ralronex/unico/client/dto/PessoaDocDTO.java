package br.com.ralronex.unico.client.dto;

import java.time.LocalDate;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A document a pessoa presented: which one, its number and dates.
 */
@Data
@NoArgsConstructor
public class PessoaDocDTO {

    private DocumentoDTO documento;

    private String numeroDocumento;

    private LocalDate dataEmissao;

    private LocalDate dataAlteracao;

    private LocalDate dataValidade;
}

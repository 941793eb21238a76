package br.com.ralronex.oxy.repository.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An HTML template: its identifier, which names the file, and its content.
 */
@Data
@NoArgsConstructor
public class ModeloArquivoTemplateDTO {

    private String identificador;

    private String conteudo;
}

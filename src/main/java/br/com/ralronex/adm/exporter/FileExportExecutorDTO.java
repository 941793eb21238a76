package br.com.ralronex.adm.exporter;

import br.com.ralronex.adm.exporter.params.ExporterParam;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An editor text to export, with the entidade shown in the page header.
 */
@Data
@NoArgsConstructor
public class FileExportExecutorDTO implements ExporterDTO {

    private static final long serialVersionUID = 1L;

    /**
     * Void HTML elements written without the closing slash, e.g. {@code <br>}.
     */
    private static final String VOID_ELEMENTS = "(?i)<(area|base|br|col|embed|hr|img|input|link|meta|param|source|track|wbr)\\b([^>]*?)\\s*/?>";

    private ExporterParam exporterParam = new ExporterParam();

    private String name;

    private String text;

    private String cabecalho;

    private EntidadeDTO entidade;

    /**
     * The current text as an XHTML document: wrapped in html and body, with void elements closed.
     */
    public String getFormattedEditorXHtmlText() {
        return "<html><head></head><body>" + text.replaceAll(VOID_ELEMENTS, "<$1$2 />") + "</body></html>";
    }

    /**
     * The entidade's name, coat of arms and address.
     */
    @Data
    @NoArgsConstructor
    public static class EntidadeDTO implements Serializable {

        private static final long serialVersionUID = 1L;

        private String nome;

        private byte[] brasao;

        private String cidadeDescricao;

        private String siglaUnidadeFederacaoCidade;

        private String logradouroDescricao;

        private String numero;
    }
}

package br.com.ralronex.adm.exporter;

import static org.assertj.core.api.Assertions.assertThat;

import br.com.ralronex.adm.ProgramTest;
import br.com.ralronex.adm.exporter.view.AbstractItextPdfView;
import br.com.ralronex.adm.service.ModeloExporterDefaultService;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.IOException;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Job 27: an editor text exported to PDF, one page per page break, each with the entidade's header
 * and the page footer.
 */
class ExportPdfTest extends ProgramTest {

    @Autowired
    private ModeloExporterDefaultService exporterService;

    @Test
    void exportsTheTextWithTheEntidadeHeaderAndThePageFooter() throws IOException {
        FileExportExecutorDTO dto = new FileExportExecutorDTO();
        dto.setName("contrato");
        dto.getExporterParam().setFileName("contrato");
        dto.getExporterParam().setType(ExportType.PDF);
        dto.setText("<p>Cláusula primeira<br>vigência</p><!-- pagebreak --><p>Cláusula segunda</p>");
        FileExportExecutorDTO.EntidadeDTO entidade = new FileExportExecutorDTO.EntidadeDTO();
        entidade.setNome("Prefeitura de Teste");
        entidade.setCidadeDescricao("Curitiba");
        entidade.setSiglaUnidadeFederacaoCidade("PR");
        entidade.setLogradouroDescricao("Rua XV");
        entidade.setNumero("100");
        dto.setEntidade(entidade);

        AbstractItextPdfView view = (AbstractItextPdfView) exporterService.export(dto).orElseThrow();
        PdfReader pdf = new PdfReader(view.buildByteArrayOutputStreamPdfDocument().toByteArray());

        assertThat(pdf.getNumberOfPages()).isEqualTo(2);
        assertThat(PdfTextExtractor.getTextFromPage(pdf, 1))
                .contains("Prefeitura de Teste", "CURITIBA/PR", "Rua XV - Nº 100", "Cláusula primeira", "Pág. 1  / 2");
        assertThat(PdfTextExtractor.getTextFromPage(pdf, 2))
                .contains("Prefeitura de Teste", "CURITIBA/PR", "Cláusula segunda", "Pág. 2  / 2").doesNotContain("primeira");
    }
}

/*
 * Exports HTML editor text to PDF through the exporter service and reads the result back with
 * iText. The first test checks the page count and the text extracted from each page. The second
 * parses the content of page 1 and collects the vertical scale of every image drawn there.
 * prefeitura builds the entidade both tests use; only the second adds a coat-of-arms image.
 */
package br.com.ralronex.adm.exporter;

import static org.assertj.core.api.Assertions.assertThat;

import br.com.ralronex.adm.ProgramTest;
import br.com.ralronex.adm.exporter.view.AbstractItextPdfView;
import br.com.ralronex.adm.service.ModeloExporterDefaultService;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.Matrix;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Job 27: an editor text exported to PDF, one page per page break, each with the entidade's header
 * and the page footer; the entidade's coat of arms kept within the header.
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
        // The pagebreak comment splits the text into two pages, while the br stays a line break
        // within the first paragraph.
        dto.setText("<p>Cláusula primeira<br>vigência</p><!-- pagebreak --><p>Cláusula segunda</p>");
        dto.setEntidade(prefeitura());

        // The export returns an Optional holding the view; the cast expects the PDF view for
        // ExportType.PDF.
        AbstractItextPdfView view = (AbstractItextPdfView) exporterService.export(dto).orElseThrow();
        PdfReader pdf = new PdfReader(view.buildByteArrayOutputStreamPdfDocument().toByteArray());

        assertThat(pdf.getNumberOfPages()).isEqualTo(2);
        // Expected header: the city in upper case with its state, so Curitiba and PR give
        // "CURITIBA/PR", and the street and number as "Rua XV - Nº 100". The footer reads "Pág. 1
        // / 2" with two spaces before the slash.
        assertThat(PdfTextExtractor.getTextFromPage(pdf, 1))
                .contains("Prefeitura de Teste", "CURITIBA/PR", "Rua XV - Nº 100", "Cláusula primeira", "Pág. 1  / 2");
        // Page 2 repeats the header and must carry none of page 1's clauses.
        assertThat(PdfTextExtractor.getTextFromPage(pdf, 2))
                .contains("Prefeitura de Teste", "CURITIBA/PR", "Cláusula segunda", "Pág. 2  / 2").doesNotContain("primeira");
    }

    @Test
    void aTallCoatOfArmsIsFitWithinTheHeaderHeight() throws IOException {
        FileExportExecutorDTO dto = new FileExportExecutorDTO();
        dto.setName("brasao");
        dto.getExporterParam().setFileName("brasao");
        dto.getExporterParam().setType(ExportType.PDF);
        dto.setText("<p>Texto</p>");
        FileExportExecutorDTO.EntidadeDTO entidade = prefeitura();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 20 by 80 pixel image, four times taller than wide, so an unscaled height would exceed
        // the limit checked below.
        ImageIO.write(new BufferedImage(20, 80, BufferedImage.TYPE_INT_RGB), "png", png);
        entidade.setBrasao(png.toByteArray());
        dto.setEntidade(entidade);

        AbstractItextPdfView view = (AbstractItextPdfView) exporterService.export(dto).orElseThrow();
        PdfReader pdf = new PdfReader(view.buildByteArrayOutputStreamPdfDocument().toByteArray());
        List<Float> alturas = new ArrayList<>();
        // Only images matter here, so the text callbacks are left empty.
        new PdfReaderContentParser(pdf).processContent(1, new RenderListener() {
            @Override
            public void renderImage(ImageRenderInfo imagem) {
                // I22 of the image's transformation matrix is its vertical scale, which is its
                // drawn height in points when the image is not rotated.
                alturas.add(imagem.getImageCTM().get(Matrix.I22));
            }

            @Override
            public void beginTextBlock() {
            }

            @Override
            public void renderText(TextRenderInfo texto) {
            }

            @Override
            public void endTextBlock() {
            }
        });

        // Exactly one image on page 1, drawn no taller than 40 points.
        assertThat(alturas).hasSize(1).allSatisfy(altura -> assertThat(altura).isLessThanOrEqualTo(40f));
    }

    private static FileExportExecutorDTO.EntidadeDTO prefeitura() {
        // No brasão is set here; only the second test adds one.
        FileExportExecutorDTO.EntidadeDTO entidade = new FileExportExecutorDTO.EntidadeDTO();
        entidade.setNome("Prefeitura de Teste");
        entidade.setCidadeDescricao("Curitiba");
        entidade.setSiglaUnidadeFederacaoCidade("PR");
        entidade.setLogradouroDescricao("Rua XV");
        entidade.setNumero("100");
        return entidade;
    }
}

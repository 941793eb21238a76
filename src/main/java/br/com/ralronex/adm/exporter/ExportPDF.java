/*
 * Renders the formatted XHTML text of a FileExportExecutorDTO into an A4 PDF, returned as a Spring
 * view, with a header and a page-numbered footer drawn on every page. export returns an anonymous
 * AbstractItextPdfView whose buildPdfDocument registers a page event helper and then parses the
 * XHTML into the document. The helper's onEndPage counts the page and draws the header (entity
 * coat of arms, entity info, empty name cell) and a footer "Pág. N /" followed by a shared
 * template. When the document closes, onCloseDocument writes the final page count into that
 * template, so every page's footer shows the total.
 */
package br.com.ralronex.adm.exporter;

import br.com.ralronex.adm.exporter.view.AbstractItextPdfView;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.tool.xml.XMLWorkerHelper;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import lombok.Data;
import lombok.SneakyThrows;

import org.springframework.web.servlet.view.AbstractView;

/**
 * Classe com funções do PDF.
 *
 */
@Data
public class ExportPDF implements Exporter {

    private static final Rectangle PAGE_SIZE = PageSize.A4;
    private static final float PAGE_MARGIN_LEFT = 30f;
    private static final float PAGE_MARGIN_RIGHT = 15f;
    private static final float PAGE_MARGIN_TOP = 55f;
    private static final float PAGE_MARGIN_BOTTOM = 20f;
    /**
     * A4 is 595 points wide, so 595 - 30 - 15 gives 550 points; header and footer tables use this
     * width from the left margin up to the right margin.
     */
    private static final float PAGE_EFFECTIVE_WIDTH = PAGE_SIZE.getWidth() - PAGE_MARGIN_LEFT - PAGE_MARGIN_RIGHT;
    private static final float PAGE_HEADER_HEIGHT = 50f;
    private static final float PAGE_FOOTER_HEIGHT = 20f;

    private static final Font.FontFamily FONT_FAMILY = Font.FontFamily.HELVETICA;
    private static final float CONTENT_FONT_SIZE = 6f;
    private static final float GROUP_FONT_SIZE = 6f;

    @Override
    public AbstractView export(FileExportExecutorDTO fileExportExecutor) {
        return new AbstractItextPdfView(PAGE_SIZE, PAGE_MARGIN_LEFT, PAGE_MARGIN_RIGHT, PAGE_MARGIN_TOP, PAGE_MARGIN_BOTTOM) {
            @Override
            protected void buildPdfDocument(Document document, PdfWriter writer, ByteArrayOutputStream byteArrayOutputStream) throws Throwable {
                // The event must be registered before parsing, because parseXHtml adds the content
                // whose page breaks fire onEndPage; registered afterwards, earlier pages would get
                // no header or footer.
                writer.setPageEvent(createPageEventHelper(fileExportExecutor, writer));
                XMLWorkerHelper.getInstance().parseXHtml(writer, document, new StringReader(fileExportExecutor.getFormattedEditorXHtmlText()));
            }

            private PdfPageEventHelper createPageEventHelper(FileExportExecutorDTO fileExportExecutor, PdfWriter writer) {
                return new PdfPageEventHelper() {

                    // A 30 by 16 point placeholder that every footer embeds while it is still
                    // empty; the total is drawn into it only at close, and it then appears on all
                    // pages.
                    final PdfTemplate totalPagesTemplate = writer.getDirectContent().createTemplate(30, 16);
                    final AtomicLong pageCount = new AtomicLong(0L);

                    @Override
                    public void onEndPage(PdfWriter writer, Document document) {
                        // Incremented once per finished page, so at close it equals the number of
                        // pages.
                        pageCount.incrementAndGet();
                        addHeader(writer, fileExportExecutor);
                        addFooter(writer, totalPagesTemplate);
                    }

                    @Override
                    public void onCloseDocument(PdfWriter writer, Document document) {
                        defineTotalPages(pageCount.get(), totalPagesTemplate);
                    }

                };
            }
        };
    }

    /**
     * The cast holds because export always returns an anonymous subclass of AbstractItextPdfView.
     */
    public AbstractItextPdfView exportPdfView(FileExportExecutorDTO fileExportExecutor) {
        return (AbstractItextPdfView) this.export(fileExportExecutor);
    }

    private void defineTotalPages(Long pageCount, PdfTemplate totalPagesTemplate) {
        //ajusta o posicionamento na fração
        int totalLength = String.valueOf(pageCount).length();
        // Allows 5 points per digit and right-aligns the number at that x; for 12 pages, "12" has
        // length 2, so the text ends at x = 10, on baseline 8 inside the 16-point template.
        int totalWidth = totalLength * 5;
        //imprime no documento
        ColumnText.showTextAligned(totalPagesTemplate, Element.ALIGN_RIGHT,
                new Phrase(String.valueOf(pageCount), new Font(FONT_FAMILY, CONTENT_FONT_SIZE)),
                totalWidth, 8, 0);
    }

    @SneakyThrows
    private void addHeader(PdfWriter writer, FileExportExecutorDTO fileExportExecutor) {
        PdfPTable header = new PdfPTable(1);
        header.setWidths(new int[]{100});
        header.setTotalWidth(PAGE_EFFECTIVE_WIDTH);
        header.getDefaultCell().setBorder(PdfPCell.NO_BORDER);

        // With no entity, the table keeps one column holding only the name cell. With a coat of
        // arms it has 3 columns (9/40/55) for arms, info and name. With a null or empty coat of
        // arms it has 2 columns (50/50) for info and name.
        if (Objects.nonNull(fileExportExecutor.getEntidade())) {
            header.resetColumnCount(3);
            header.setWidths(new int[]{9, 40, 55});
            byte[] brasao = fileExportExecutor.getEntidade().getBrasao();
            if (Objects.nonNull(brasao) && brasao.length > 0) {
                header.addCell(createEntidadeHeaderBrasao(fileExportExecutor));
            } else {
                header.resetColumnCount(2);
                header.setWidths(new int[]{50, 50});
            }
            header.addCell(createEntidadeHeaderInfo(fileExportExecutor));
        }

        // The name cell has no content; it fills the last column so the single row is complete.
        header.addCell(createNameHeader());
        // write page
        PdfContentByte canvas = writer.getDirectContent();
        canvas.beginMarkedContentSequence(PdfName.PDF);
        // The table top is placed 50 / 10 = 5 points below the top of the page: 842 - 5 = 837.
        // With 50-point cells it ends at 787, which is 842 - 55, exactly where the top margin
        // starts.
        header.writeSelectedRows(0, -1, PAGE_MARGIN_LEFT,
                (PAGE_SIZE.getHeight() - (PAGE_HEADER_HEIGHT / 10)), canvas);
        canvas.endMarkedContentSequence();

    }

    private PdfPCell createNameHeader() {
        PdfPCell reportNameCell = new PdfPCell();
        reportNameCell.setBorder(PdfPCell.NO_BORDER);
        reportNameCell.setFixedHeight(PAGE_HEADER_HEIGHT);
        reportNameCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        reportNameCell.setVerticalAlignment(Element.ALIGN_MIDDLE);

        return reportNameCell;
    }

    private PdfPCell createEntidadeHeaderInfo(FileExportExecutorDTO fileExportExecutorDTO) {
        Phrase entidadeNomePhrase = new Phrase(fileExportExecutorDTO.getEntidade().getNome() + "\n",
                new Font(FONT_FAMILY, CONTENT_FONT_SIZE + 4f, Font.BOLD));
        Phrase cidadeEstadoPhrase;
        Phrase enderecoPhrase;
        // Without a cabecalho, city is followed by "/" and the state abbreviation, and the street
        // is followed by its number. With one, only city and street are shown. Fonts are 10 bold
        // for the name, 7 for the city and 5 for the street.
        if (fileExportExecutorDTO.getCabecalho() == null) {
            cidadeEstadoPhrase = new Phrase(String.format("%s/%s %n",
                    fileExportExecutorDTO.getEntidade().getCidadeDescricao().toUpperCase(Locale.getDefault()),
                    fileExportExecutorDTO.getEntidade().getSiglaUnidadeFederacaoCidade()),
                    new Font(FONT_FAMILY, CONTENT_FONT_SIZE + 1f));

            enderecoPhrase = new Phrase(String.format("%s - N\u00ba %s %n",
                    fileExportExecutorDTO.getEntidade().getLogradouroDescricao(),
                    fileExportExecutorDTO.getEntidade().getNumero()),
                    new Font(FONT_FAMILY, CONTENT_FONT_SIZE - 1f));
        } else {
            cidadeEstadoPhrase = new Phrase(fileExportExecutorDTO.getEntidade().getCidadeDescricao().toUpperCase(Locale.getDefault()) + "\n",
                    new Font(FONT_FAMILY, CONTENT_FONT_SIZE + 1f));
            enderecoPhrase = new Phrase(fileExportExecutorDTO.getEntidade().getLogradouroDescricao() + "\n",
                    new Font(FONT_FAMILY, CONTENT_FONT_SIZE - 1f));
        }

        Paragraph entidadeParagraph = new Paragraph();
        entidadeParagraph.add(entidadeNomePhrase);
        entidadeParagraph.add(cidadeEstadoPhrase);
        entidadeParagraph.add(enderecoPhrase);

        PdfPCell entidadeCell = new PdfPCell(entidadeParagraph);
        entidadeCell.setBorder(PdfPCell.NO_BORDER);
        entidadeCell.setFixedHeight(PAGE_HEADER_HEIGHT);
        entidadeCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        entidadeCell.setVerticalAlignment(Element.ALIGN_MIDDLE);

        return entidadeCell;
    }

    @SneakyThrows
    private PdfPCell createEntidadeHeaderBrasao(FileExportExecutorDTO fileExportExecutorDTO) {
        Image brasao = Image.getInstance(fileExportExecutorDTO.getEntidade().getBrasao());
        // The image is fit within 40 by 40 points, leaving 10 of the 50-point cell, and keeps
        // its aspect ratio.
        brasao.scaleToFit(PAGE_HEADER_HEIGHT - 10, PAGE_HEADER_HEIGHT - 10);

        PdfPCell logoCell = new PdfPCell(brasao);
        logoCell.setBorder(PdfPCell.NO_BORDER);
        logoCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        logoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        logoCell.setFixedHeight(PAGE_HEADER_HEIGHT);

        return logoCell;
    }

    @SneakyThrows
    private void addFooter(PdfWriter writer, PdfTemplate totalPagesTemplate) {
        PdfPTable footer = new PdfPTable(2);
        // Splits 550 points in a 25:2 ratio, about 509 for the "Pág." text and 41 for the
        // total-pages cell.
        footer.setWidths(new int[]{25, 2});
        footer.setTotalWidth(PAGE_EFFECTIVE_WIDTH);
        footer.setLockedWidth(true);
        footer.getDefaultCell().setFixedHeight(PAGE_FOOTER_HEIGHT);
        footer.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        footer.getDefaultCell().setBorderColor(BaseColor.BLACK);
        footer.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);

        //estabiliza a fonte no documento
        Font footerFont = new Font(FONT_FAMILY, CONTENT_FONT_SIZE);

        //adiciona conteúdo de página atual e total de páginas
        footer.addCell(new Phrase(String.format("P\u00e1g. %d  /", writer.getPageNumber()), footerFont));
        // The template is wrapped as an Image so that the count drawn into it at close shows
        // inside this cell.
        PdfPCell totalPagesCell = new PdfPCell(Image.getInstance(totalPagesTemplate));
        totalPagesCell.setBorder(Rectangle.NO_BORDER);
        totalPagesCell.setBorderColor(BaseColor.BLACK);
        footer.addCell(totalPagesCell);

        // write page
        PdfContentByte canvas = writer.getDirectContent();
        canvas.beginMarkedContentSequence(PdfName.PDF);

        // writeSelectedRows takes the table top as y, so the 20-point row spans y = 20 down to 0,
        // inside the 20-point bottom margin.
        footer.writeSelectedRows(0, -1, PAGE_MARGIN_LEFT, PAGE_MARGIN_BOTTOM, canvas);
        canvas.endMarkedContentSequence();
    }
}

package br.com.ralronex.adm.exporter.view;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.SneakyThrows;

import org.springframework.web.servlet.view.AbstractView;

/**
 * Abstract superclass for PDF views. Renders a PDF document for the given model,
 * either streaming it to the HTTP response or letting it render by a subclass.
 *
 */
public abstract class AbstractItextPdfView extends AbstractView {

    private Rectangle pageSize = PageSize.A4;
    private float marginLeft = 35;
    private float marginRight = 35;
    private float marginTop = 35;
    private float marginBottom = 35;

    /**
     * Default constructor. A4 pagesize and margins of 35 points left, right,
     * top and bottom.
     */
    protected AbstractItextPdfView() {
        // The other constructors chain through this one, so every instance gets the PDF content
        // type.
        setContentType("application/pdf");
    }

    /**
     * Constructor with margins.
     */
    protected AbstractItextPdfView(float marginLeft, float marginRight, float marginTop, float marginBottom) {
        this();
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
    }

    /**
     * Constructor with page size option and margins.
     */
    protected AbstractItextPdfView(Rectangle pageSize, float marginLeft, float marginRight, float marginTop, float marginBottom) {
        // The page size is set after the margins are chained in, replacing the A4 default.
        this(marginLeft, marginRight, marginTop, marginBottom);
        this.pageSize = pageSize;
    }

    @Override
    protected boolean generatesDownloadContent() {
        // Tells AbstractView to prepare the response headers for downloadable content.
        return true;
    }

    @Override
    @SneakyThrows
    protected void renderMergedOutputModel(Map<String, Object> model, HttpServletRequest request, HttpServletResponse response) {
        // The whole PDF is built in memory first, so a failure during building writes nothing to
        // the response.
        ByteArrayOutputStream baos = buildByteArrayOutputStreamPdfDocument();

        // Flush to HTTP response.
        writeToResponse(response, baos);
    }

    @SneakyThrows
    public ByteArrayOutputStream buildByteArrayOutputStreamPdfDocument() {
        Document document = newDocument();
        ByteArrayOutputStream baos = createTemporaryOutputStream();
        // The writer must be attached before the document is opened, or the output is not
        // recorded.
        PdfWriter pdfWriter = newWriter(document, baos);

        // Build PDF document.
        document.open();
        // The empty chunk guarantees a page exists, so close does not fail when the subclass adds
        // no content.
        document.add(new Chunk(""));

        buildPdfDocument(document, pdfWriter, baos);
        // Closing fires onCloseDocument and finishes writing, so the stream is only complete after
        // this call.
        document.close();

        return baos;
    }

    /**
     * Create a new document to hold the PDF contents.
     *
     * @return the newly created document, ready for population. Default is a
     * standard document with the given page size and margins set.
     */
    protected Document newDocument() {
        return new Document(this.pageSize, this.marginLeft, this.marginRight, this.marginTop, this.marginBottom);
    }

    /**
     * Create a PdfWriter instance for the given iText Document.
     *
     * @param document the iText document to write to.
     * @param os       the output stream to write to.
     * @return a new PdfWriter instance.
     */
    @SneakyThrows
    protected PdfWriter newWriter(Document document, OutputStream os) {
        return PdfWriter.getInstance(document, os);
    }

    /**
     * Populate the iText Document instance with the PDF content.
     *
     * @param document              the iText document to add to
     * @param writer                the PdfWriter to use
     * @param byteArrayOutputStream the stream the document is written to
     * @throws Throwable on any failure while building the document
     */
    protected abstract void buildPdfDocument(Document document, PdfWriter writer, ByteArrayOutputStream byteArrayOutputStream) throws Throwable;

}

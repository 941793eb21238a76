/*
 * Covers the template-filling rules of the data models: uploading office templates, previewing
 * them filled from SQL entries, filling HTML templates, binding UUID parameters, checking repeated
 * identifiers and refusing an empty accountability file. Fixtures come from the inherited helpers.
 * sql returns the id of an SQL entry and modelo returns a model id that parses as a UUID.
 * Templates are built in memory with docx4j or ODFDOM, uploaded as a multipart part or added
 * through the service, then posted to the preview endpoints. texto unzips one entry of the
 * returned document and flattens its XML to plain text, so assertions can match words split across
 * runs and cells.
 */
package br.com.ralronex.adm.modelodados;

import static org.assertj.core.api.Assertions.assertThat;

import br.com.ralronex.adm.modelodados.domain.ModeloDadosArquivo;
import br.com.ralronex.adm.modelodados.repository.ModeloDadosRepository;
import br.com.ralronex.adm.modelodados.service.ModeloDadosArquivoService;
import br.com.ralronex.adm.utils.ByteMultipartFile;
import br.com.ralronex.adm.utils.ParametroModeloUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipInputStream;

import org.apache.catalina.util.ParameterMap;
import org.docx4j.jaxb.Context;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.docx4j.wml.ObjectFactory;
import org.docx4j.wml.Tbl;
import org.docx4j.wml.Tc;
import org.docx4j.wml.Tr;
import org.junit.jupiter.api.Test;
import org.odftoolkit.odfdom.doc.OdfTextDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * The rules jobs 6, 7 and 8 rest on: placeholders replaced in HTML and office templates (a table
 * placeholder inside a table cell too, from the newest file of the model), text parameters in UUID
 * form bound as UUIDs, identifiers repeated whatever their case and accents, and a file with no
 * rows refused.
 */
class ModeloDadosRegrasTest extends ModeloDadosTestBase {

    /**
     * Sent as the uploaded part's content type and expected back as the preview's content type.
     */
    private static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";

    private static final String ODT = "application/vnd.oasis.opendocument.text";

    @Autowired
    private ModeloDadosArquivoService arquivoService;

    @Autowired
    private ModeloDadosRepository modeloRepository;

    @Test
    void fillsEveryPlaceholderOfDocxAndOdtTemplates() throws Exception {
        String ds = unico("ds");
        String tabela = unico("tabela_");
        // Both queries filter by :ident, so the values map below chooses which row each one
        // returns.
        String sqlDs = sql(ds, "select nome, fonte from sqlmodelo where identificador = :ident", "ident");
        String sqlTabela = sql(tabela, "select identificador, fonte from sqlmodelo where identificador = :ident", "ident");
        // Dotted markers name an SQL identifier and a column; the table marker further down names
        // only the identifier.
        String primitivos = "Nome: [[" + ds + ".nome]] ([[" + ds + ".fonte]])";
        // Values are keyed by SQL identifier, and each entry holds that query's own named
        // parameters.
        var valores = Map.<String, Map<String, Object>>of(ds, Map.of("ident", ds), tabela, Map.of("ident", tabela));

        OdfTextDocument odt = OdfTextDocument.newTextDocument();
        odt.newParagraph(primitivos);
        odt.newParagraph("[[" + tabela + "]]");
        ByteArrayOutputStream odtBytes = new ByteArrayOutputStream();
        odt.save(odtBytes);

        // Each entry holds the MIME type, the template bytes and the zip entry that holds the body
        // text: word/document.xml for docx and content.xml for odt.
        for (var template : List.of(List.of(DOCX, docx(primitivos, "[[" + tabela + "]]"), "word/document.xml"), List.of(ODT, odtBytes.toByteArray(), "content.xml"))) {
            // A new model for each template, so the docx upload cannot be what the odt preview
            // reads.
            String modelo = modelo("OFFICE", "", sqlDs, sqlTabela);
            assertThat(upload(modelo, (byte[]) template.get(1), (String) template.get(0), "modelo").getStatusCode()).isEqualTo(HttpStatus.OK);

            var preenchido = call(HttpMethod.POST, "/api/modelos/preview-office", params(modelo, valores), byte[].class);
            assertThat(preenchido.getHeaders().getContentType()).hasToString((String) template.get(0));
            // The table marker becomes its upper-cased column names followed by the row values,
            // flattened by texto into one line. The absence of "[[" shows that no marker was left
            // unfilled.
            assertThat(texto(preenchido.getBody(), (String) template.get(2)))
                    .contains("Nome: SQL " + ds + " (10)", "IDENTIFICADOR FONTE " + tabela + " 10").doesNotContain("[[");
        }
    }

    @Test
    void fillsATablePlaceholderInsideATableCellOfADocxTemplate() throws Exception {
        String tabela = unico("tabela_");
        String sqlTabela = sql(tabela, "select identificador, fonte from sqlmodelo where identificador = :ident", "ident");
        WordprocessingMLPackage docx = WordprocessingMLPackage.createPackage();
        ObjectFactory wml = Context.getWmlObjectFactory();
        Tc celula = wml.createTc();
        // The marker's paragraph sits in the only cell of a one-row table, so the filled table
        // must be placed inside that cell.
        celula.getContent().add(docx.getMainDocumentPart().createParagraphOfText("[[" + tabela + "]]"));
        Tr linha = wml.createTr();
        linha.getContent().add(celula);
        Tbl externa = wml.createTbl();
        externa.getContent().add(linha);
        docx.getMainDocumentPart().addObject(externa);
        ByteArrayOutputStream docxBytes = new ByteArrayOutputStream();
        docx.save(docxBytes);
        String modelo = modelo("OFFICE", "", sqlTabela);
        // The upload's status is not checked here; the preview's status below is.
        upload(modelo, docxBytes.toByteArray(), DOCX, "celula");

        var preenchido = call(HttpMethod.POST, "/api/modelos/preview-office", params(modelo, Map.of(tabela, Map.of("ident", tabela))), byte[].class);

        assertThat(preenchido.getStatusCode()).isEqualTo(HttpStatus.OK);
        assertThat(texto(preenchido.getBody(), "word/document.xml")).contains("IDENTIFICADOR FONTE " + tabela + " 10").doesNotContain("[[");
    }

    @Test
    void previewsTheNewestFileOfAnOfficeModel() throws Exception {
        String modelo = modelo("OFFICE", "", sql(unico("ds"), "select 1"));
        upload(modelo, docx("Versão antiga"), DOCX, "antiga");
        // Added straight through the service after the upload, so this file is the model's newer
        // one and the one the preview must use.
        arquivoService.adicionarArquivoSemUrl(new ModeloDadosArquivo(), modeloRepository.findByIdThrow(UUID.fromString(modelo)),
                new ByteMultipartFile(docx("Versão nova"), DOCX, "nova.docx"), "nova.docx");

        // Empty values, since "select 1" takes no parameters.
        var preenchido = call(HttpMethod.POST, "/api/modelos/preview-office", params(modelo, Map.of()), byte[].class);

        assertThat(texto(preenchido.getBody(), "word/document.xml")).contains("Versão nova").doesNotContain("Versão antiga");
    }

    @Test
    void keepsAMarkerWithoutADotAsTextInAnHtmlTemplate() {
        String ds = unico("ds");
        // The dotted marker names its column in upper case, while the query returns it in lower
        // case.
        String modelo = modelo("EDITOR", "<p>[[" + ds + ".NOME]] [[nome]]</p>", sql(ds, "select nome from sqlmodelo where identificador = :ident", "ident"));

        var html = call(HttpMethod.POST, "/api/modelos/preview", params(modelo, Map.of(ds, Map.of("ident", ds))), String.class);

        assertThat(html.getStatusCode()).isEqualTo(HttpStatus.OK);
        // The dotted marker was filled despite the case difference, and the row's value starts the
        // paragraph.
        assertThat(html.getBody()).startsWith("<p>SQL " + ds + " ");
    }

    @Test
    void leavesAnHtmlPlaceholderEmptyWhenItsSqlHasNoRows() {
        String ds = unico("ds");
        String modelo = modelo("EDITOR", "<p>[[" + ds + ".NOME]]</p>", sql(ds, "select nome from sqlmodelo where identificador = :ident", "ident"));

        // "nenhum" matches no row of the query.
        var html = call(HttpMethod.POST, "/api/modelos/preview", params(modelo, Map.of(ds, Map.of("ident", "nenhum"))), String.class);

        // With no row, the marker is replaced by nothing and the paragraph stays.
        assertThat(html.getBody()).isEqualTo("<p></p>");
    }

    @Test
    void bindsTextsInUuidFormAsUuids() {
        UUID id = UUID.randomUUID();
        ParameterMap<Object, Object> parametros = new ParameterMap<>();
        parametros.put("id", id.toString());
        // Lists are converted element by element: the UUID-form text becomes a UUID and "texto"
        // stays a String.
        parametros.put("ids", List.of(id.toString(), "texto"));
        parametros.put("nome", "texto");

        ParametroModeloUtils.convertUUIDParams(parametros);

        assertThat(parametros).containsEntry("id", id).containsEntry("ids", List.of(id, "texto")).containsEntry("nome", "texto");
    }

    @Test
    void findsARepeatedIdentifierWhateverItsCaseAndAccentsButNotInItsOwnRecord() {
        String identificador = unico("acao");
        String id = sql(identificador, "select 1");
        // The same identifier with its ascii letters upper-cased and accented, so case and accents
        // both differ from the stored one.
        String comAcento = identificador.replace("acao", "AÇÃO");
        String url = "/api/sqls-modelos/verifica-identificador-repetido?identificador=" + comAcento;

        assertThat(rest.getForObject(url, Boolean.class)).isTrue();
        // Passing the entry's own id leaves that record out of the check, so no repeat is found.
        assertThat(rest.getForObject(url + "&id=" + id, Boolean.class)).isFalse();
    }

    @Test
    void refusesAnAccountabilityFileWithNoRows() {
        String modelo = modelo("EDITOR", "", sql(unico("vazio"), "select nome from sqlmodelo where identificador = :ident", "ident"));

        // "nenhum" makes the model's query return no rows, which the endpoint answers with 400 and
        // the message below.
        var resposta = call(HttpMethod.POST, "/api/prestar-contas/modelo/" + modelo + "/gerar-arquivo", Map.of("parametros", Map.of("ident", "nenhum")),
                String.class);

        assertThat(resposta.getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
        assertThat(resposta.getBody()).contains("\"message\":\"Não foi gerado nenhum dado para o arquivo solicitado\"");
    }

    private ResponseEntity<Void> upload(String modeloId, byte[] conteudo, String mimeType, String nome) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.parseMediaType(mimeType));
        MultiValueMap<String, Object> parts = new LinkedMultiValueMap<>();
        // ByteArrayResource reports no file name by default, so the override supplies one for the
        // part to be sent as a file named nome.
        parts.add("arquivo", new HttpEntity<>(new ByteArrayResource(conteudo) {
            @Override
            public String getFilename() {
                return nome;
            }
        }, headers));
        return rest.postForEntity("/api/modelos/" + modeloId + "/arquivo", parts, Void.class);
    }

    /**
     * Builds a docx with one paragraph per argument.
     */
    private static byte[] docx(String... paragrafos) throws Exception {
        WordprocessingMLPackage docx = WordprocessingMLPackage.createPackage();
        for (String paragrafo : paragrafos) {
            docx.getMainDocumentPart().addParagraphOfText(paragrafo);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        docx.save(bytes);
        return bytes.toByteArray();
    }

    /**
     * The text of one entry of a zip (docx, odt), tags removed.
     */
    private static String texto(byte[] zip, String entrada) {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            // Entries are scanned in order and the first one whose name matches is read. If none
            // matches, an IllegalArgumentException carries the requested name.
            for (var entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                if (entry.getName().equals(entrada)) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    in.transferTo(out);
                    // Every tag becomes a space and then whitespace runs collapse to one space. So
                    // "<w:t>IDENTIFICADOR</w:t></w:tc><w:tc><w:t>FONTE</w:t>" reads as
                    // "IDENTIFICADOR FONTE", with spaces at its ends.
                    return out.toString(StandardCharsets.UTF_8).replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ");
                }
            }
            throw new IllegalArgumentException(entrada);
        } catch (IOException e) {
            // Wrapped so callers need not declare IOException.
            throw new UncheckedIOException(e);
        }
    }
}

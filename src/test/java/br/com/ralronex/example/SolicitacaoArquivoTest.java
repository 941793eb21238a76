/*
 * Drives the file endpoints of a Solicitacao over HTTP against the running example and its
 * file-storage stub, in one ordered scenario where each step relies on the state left by the one
 * before. Content is first uploaded to a signed URL by enviar, then attached to the record by its
 * fullPath through adicionar. The test lists, filters by MIME type, reorders, changes tipo,
 * replaces content, deletes, builds HTML and PDF templates and downloads through a signed URL.
 * JdbcTemplate checks rows the API does not return.
 */
package br.com.ralronex.example;

import static org.assertj.core.api.Assertions.assertThat;

import br.com.ralronex.adm.arquivo.domain.enums.FilePathEnum;
import br.com.ralronex.arquivos.domain.response.ArquivoUrl;
import br.com.ralronex.example.domain.SolicitacaoArquivo;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Job 9: the files of a record through DomainArquivoResource, on the file storage stub.
 */
class SolicitacaoArquivoTest extends ExampleTest {

    @Autowired
    JdbcTemplate jdbc;

    @Test
    void anexaListaOrdenaTrocaApagaEGuardaModelos() throws Exception {
        // Every URL below hangs off the newly created solicitacao, so earlier runs' files do not
        // show up in these lists.
        String base = SOLICITACOES + "/" + criar("Arquivos").getId() + "/arquivos";
        String um = enviar("um");
        UUID primeiro = adicionar(base, "um.txt", um).getId();
        // Attaching the same fullPath twice gives two separate records, and the second gets ordem
        // 2, after the first.
        SolicitacaoArquivo segundo = adicionar(base, "copia.txt", um);
        assertThat(segundo.getOrdem()).isEqualTo(2L);
        assertThat(ids(base)).containsExactly(primeiro, segundo.getId());
        // by-tipo takes the MIME type Base64-encoded in the path. text/plain matches both records
        // and text/html matches none.
        assertThat(ids(base + "/by-tipo/" + Base64.getEncoder().encodeToString("text/plain".getBytes()))).hasSize(2);
        assertThat(ids(base + "/by-tipo/" + Base64.getEncoder().encodeToString("text/html".getBytes()))).isEmpty();
        assertThat(conteudo(primeiro)).isEqualTo("um");

        // The body is the full list of ids in their new order, here the reverse of upload order.
        exchange(HttpMethod.PUT, SOLICITACOES + "/arquivos/reorder", List.of(segundo.getId(), primeiro), Void.class);
        assertThat(ids(base)).containsExactly(segundo.getId(), primeiro);
        // The new tipo is only checked later, straight in the solicitacaoarquivo table.
        exchange(HttpMethod.PUT, SOLICITACOES + "/arquivos/" + segundo.getId() + "/change-tipo-sigap/ROL_CONTRATO", null, Void.class);
        // Points primeiro at a newly uploaded file, so its content now reads dois.
        exchange(HttpMethod.PUT, base + "/" + primeiro + "/url", Map.of("fullPath", enviar("dois")), SolicitacaoArquivo.class);
        assertThat(conteudo(primeiro)).isEqualTo("dois");
        // Index 0 is segundo because of the reorder above; sending ordem 9 back by PUT moves it
        // after primeiro.
        segundo = exchange(HttpMethod.GET, base, null, SolicitacaoArquivo[].class).getBody()[0];
        segundo.setOrdem(9L);
        exchange(HttpMethod.PUT, base, segundo, SolicitacaoArquivo.class);
        assertThat(ids(base)).containsExactly(primeiro, segundo.getId());
        assertThat(jdbc.queryForObject("select tiposigap from solicitacaoarquivo where id = ?", String.class, segundo.getId()))
                .isEqualTo("ROL_CONTRATO");
        exchange(HttpMethod.DELETE, SOLICITACOES + "/arquivos/" + segundo.getId(), null, Void.class);
        assertThat(ids(base)).containsExactly(primeiro);
        // Deleting the record also deletes its eloarquivo.arquivo row, checked by the file id kept
        // from before the delete.
        assertThat(jdbc.queryForObject("select count(*) from eloarquivo.arquivo where id = ?", Long.class, segundo.getArquivo().getId())).isZero();

        // The HTML template is stored as a file named from identificador plus .html, and its HTML
        // is returned as contentHtml.
        SolicitacaoArquivo html = exchange(HttpMethod.POST, base + "/template", Map.of("identificador", "modelo", "conteudo", "<p>Olá</p>"),
                SolicitacaoArquivo.class).getBody();
        JsonNode comConteudo = get(SOLICITACOES + "/arquivos/" + html.getId());
        assertThat(comConteudo.at("/arquivo/nome").asText()).isEqualTo("modelo.html");
        assertThat(comConteudo.at("/arquivo/contentHtml").asText()).isEqualTo("<p>Olá</p>");
        SolicitacaoArquivo pdf = exchange(HttpMethod.POST, base + "/template/pdf", Map.of("name", "relatorio", "text", "<p>PDF<br></p>",
                "entidade", Map.of("nome", "Prefeitura", "cidadeDescricao", "Maringá", "siglaUnidadeFederacaoCidade", "PR",
                        "logradouroDescricao", "Rua", "numero", "1")),
                SolicitacaoArquivo.class).getBody();
        // content is Base64 in the JSON and binaryValue decodes it. ISO-8859-1 maps each byte to
        // one char, so the first five bytes compare as %PDF-, the PDF signature.
        byte[] bytesPdf = get(SOLICITACOES + "/arquivos/" + pdf.getId()).at("/arquivo/content").binaryValue();
        assertThat(new String(bytesPdf, 0, 5, StandardCharsets.ISO_8859_1)).isEqualTo("%PDF-");
        // The {p} template variable is expanded and encoded by RestTemplate. The signed download
        // URL must give exactly the bytes read above.
        ArquivoUrl download = exchange(HttpMethod.GET, SOLICITACOES + "/download?fullPath={p}&fileName=relatorio.pdf", null, ArquivoUrl.class,
                pdf.getArquivo().getFullPath()).getBody();
        assertThat(rest.getForObject(download.getUrlAssinada(), byte[].class)).isEqualTo(bytesPdf);

        // Sent with postForObject, so without the entidade header; the fullPath for the PROTOCOLO
        // path code must not lie under /templates/.
        ArquivoUrl protocolo = rest.postForObject(SOLICITACOES + "/arquivos/gerar-url?filePath={codigo}&fileName=p.txt&contentType=text/plain",
                null, ArquivoUrl.class, FilePathEnum.PROTOCOLO.getValue());
        assertThat(protocolo.getFullPath()).doesNotContain("/templates/");
    }

    /** Uploads the text to a new signed upload URL and answers its fullPath. */
    private String enviar(String texto) {
        // The signed URL is then used with a PUT carrying the same text/plain content type that
        // was declared when the URL was generated.
        ArquivoUrl upload = rest.postForObject(SOLICITACOES + "/arquivos/gerar-url?filePath=11&fileName=a.txt&contentType=text/plain", null,
                ArquivoUrl.class);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.TEXT_PLAIN);
        rest.exchange(upload.getUrlAssinada(), HttpMethod.PUT, new HttpEntity<>(texto.getBytes(StandardCharsets.UTF_8), headers), Void.class);
        return upload.getFullPath();
    }

    private SolicitacaoArquivo adicionar(String base, String nome, String fullPath) {
        return exchange(HttpMethod.POST, base, Map.of("arquivo", Map.of("nome", nome, "mimeType", "text/plain", "fullPath", fullPath)),
                SolicitacaoArquivo.class).getBody();
    }

    /**
     * Keeps the order of the response, so containsExactly checks the listing order.
     */
    private List<UUID> ids(String url) {
        return List.of(exchange(HttpMethod.GET, url, null, SolicitacaoArquivo[].class).getBody()).stream().map(SolicitacaoArquivo::getId).toList();
    }

    /**
     * Decodes the Base64 content field of the record's file and reads it as UTF-8, matching how
     * enviar encoded it.
     */
    private String conteudo(UUID id) throws Exception {
        return new String(get(SOLICITACOES + "/arquivos/" + id).at("/arquivo/content").binaryValue(), StandardCharsets.UTF_8);
    }
}

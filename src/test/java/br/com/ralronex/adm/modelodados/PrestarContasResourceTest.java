/*
 * Checks the accountability export, which turns each row returned by a model's SQLs into one line
 * of text. One model links two SQLs and another links only the second. Both are exported on their
 * own as a .txt file and then together as a zip. A single parameter map, keyed by parameter name,
 * serves every SQL of every model.
 */
package br.com.ralronex.adm.modelodados;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

/**
 * Job 8: the accountability text file of one model, and the zip of several.
 */
class PrestarContasResourceTest extends ModeloDadosTestBase {

    @Test
    void writesTheRowsOfEachModelAsLinesOfItsTextFile() throws IOException {
        String linha = unico("linha");
        // Builds one line per row from the SQL model's own record: passing its own id as sqlId
        // yields "10;" + identifier + ";10".
        String sqlLinha = sql(linha, "select '10;' || identificador || ';' || fonte from sqlmodelo where id = :sqlId", "sqlId");
        // A select with no table gives exactly one row, "99;" followed by the value of fim.
        String sqlFim = sql(unico("fim"), "select '99;' || :fim", "fim");
        // The template is left empty because only the text file is produced. The SQLs are linked
        // in the order their lines are expected.
        String um = modelo("EDITOR", "", sqlLinha, sqlFim);
        String outro = modelo("EDITOR", "", sqlFim);
        Map<String, Object> parametros = Map.of("sqlId", sqlLinha, "fim", "FIM");

        var txt = call(HttpMethod.POST, "/api/prestar-contas/modelo/" + um + "/gerar-arquivo", Map.of("parametros", parametros), byte[].class);
        assertThat(txt.getStatusCode()).isEqualTo(HttpStatus.OK);
        assertThat(txt.getHeaders().getContentDisposition().getFilename()).endsWith(".txt");
        // Each line ends in CRLF, the last one included. Lines follow the order of the linked
        // SQLs: the row line comes first, then the 99 line.
        assertThat(new String(txt.getBody(), StandardCharsets.UTF_8)).isEqualTo("10;" + linha + ";10\r\n99;FIM\r\n");

        Map<String, Object> lote = Map.of("modelos", List.of(Map.of("id", um), Map.of("id", outro)), "parametros", parametros);
        byte[] zip = call(HttpMethod.POST, "/api/prestar-contas/modelos/gerar-arquivos", lote, byte[].class).getBody();
        Map<String, String> arquivos = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            // readAllBytes reads only up to the end of the current entry, so each loop pass
            // collects one file.
            for (var entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                arquivos.put(entry.getName(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        // Only the contents are compared, since the entry names are not fixed by the test.
        assertThat(arquivos).hasSize(2).containsValues("10;" + linha + ";10\r\n99;FIM\r\n", "99;FIM\r\n");
    }
}

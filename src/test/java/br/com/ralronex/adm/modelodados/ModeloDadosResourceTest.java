/*
 * Drives the data model endpoints over HTTP, in the order the screens use them, with every call
 * after the first using the id the previous one returned. Two SQL models that read the program's
 * own sqlmodelo table are linked to an EDITOR model. The model is then read back, rendered by the
 * preview, cloned, switched off and deleted. The helpers of ModeloDadosTestBase send the entidade
 * and exercicio headers and make each identifier unique.
 */
package br.com.ralronex.adm.modelodados;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

/**
 * Job 6: an editor model saved with its HTML template, loaded with its template and columns,
 * previewed, cloned, switched off and deleted.
 */
class ModeloDadosResourceTest extends ModeloDadosTestBase {

    @Test
    void savesLoadsAndPreviewsAnEditorModel() {
        String ds = unico("ds");
        String tabela = unico("tabela_");
        // Returns the NOME and FONTE of the one sqlmodelo row whose identifier is passed as ident.
        // The sql helper saves every model with fonte 10, so this SQL reads back its own name and
        // 10.
        String sqlDs = sql(ds, "select nome, fonte from sqlmodelo where identificador = :ident", "ident");
        // Returns both rows. Both have fonte 10, so the order falls to the identifier, and a "ds…"
        // identifier sorts before a "tabela_…" one.
        String sqlTabela = sql(tabela, "select identificador, fonte from sqlmodelo where identificador in (:ds, :tabela) order by fonte, identificador",
                "ds", "tabela");
        // The column references are written as NOME and fonte. The preview below resolves both,
        // whatever their case. A bare [[identifier]] renders the whole result of that SQL as a
        // table.
        String template = "<p>[[" + ds + ".NOME]] / [[" + ds + ".fonte]]</p>[[" + tabela + "]]";
        String id = modelo("EDITOR", template, sqlDs, sqlTabela);

        Map<String, Object> modelo = rest.getForObject("/api/modelos/" + id, Map.class);
        assertThat(modelo).containsEntry("templateHtml", template);
        // The columns are expected upper-cased, even though the first SQL selects "nome, fonte" in
        // lower case.
        assertThat((List<Map<String, Map<String, Object>>>) modelo.get("sqls")).extracting(s -> s.get("sqlModelo").get("columns"))
                .containsExactlyInAnyOrder(List.of("NOME", "FONTE"), List.of("IDENTIFICADOR", "FONTE"));

        // Parameter values are grouped by SQL identifier, and within each SQL by parameter name.
        var valores = Map.<String, Map<String, Object>>of(ds, Map.of("ident", ds), tabela, Map.of("ds", ds, "tabela", tabela));
        // All whitespace is stripped so the checks do not depend on formatting. That is why the
        // expected text reads "SQL"+ds for the name "SQL "+ds, and "tableborder".
        String html = call(HttpMethod.POST, "/api/modelos/preview", params(id, valores), String.class).getBody().replaceAll("\\s+", "");
        assertThat(html).startsWith("<p>SQL" + ds + "/10</p><tableborder=\"1\"style=\"font-size:10px\">")
                .contains("<th>IDENTIFICADOR</th><th>FONTE</th>", "<tr><td>" + ds + "</td><td>10</td></tr><tr><td>" + tabela + "</td><td>10</td></tr>");

        // The clone answers its new id as a JSON string, so the quotes are removed before the id
        // goes into a URL.
        String copia = call(HttpMethod.POST, "/api/modelos/" + id + "/clone", Map.of("nome", "Cópia"), String.class).getBody().replace("\"", "");
        assertThat(rest.getForObject("/api/modelos/" + copia, Map.class)).containsEntry("nome", "Cópia").containsEntry("templateHtml", template);
        // No body is needed. One call moves the copy from active to inactive, as the next line
        // checks.
        call(HttpMethod.PUT, "/api/modelos/" + copia + "/change-status", null, String.class);
        assertThat(rest.getForObject("/api/modelos/" + copia, Map.class)).containsEntry("ativo", false);
        rest.delete("/api/modelos/" + copia);
        // getForEntity is used so the 404 status can be read instead of being raised as an error.
        assertThat(rest.getForEntity("/api/modelos/" + copia, String.class).getStatusCode()).isEqualTo(HttpStatus.NOT_FOUND);
    }
}

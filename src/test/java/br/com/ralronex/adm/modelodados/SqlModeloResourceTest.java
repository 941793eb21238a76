/*
 * Runs a SQL model through the whole cycle of its REST endpoint: create, read, RSQL search, update
 * and delete. In between, a second model whose identifier differs only in case is posted. That
 * post must be refused with a 400 and a message naming the identifier.
 */
package br.com.ralronex.adm.modelodados;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

/**
 * Job 7: SQL models created, read, listed, updated and deleted; a repeated identifier refused.
 */
class SqlModeloResourceTest extends ModeloDadosTestBase {

    @Test
    void keepsSqlModelsAndRefusesARepeatedIdentifier() {
        String identificador = unico("vendas");
        String id = sql(identificador, "select nome from sqlmodelo where identificador = :ident", "ident");

        Map<String, Object> lido = rest.getForObject("/api/sqls-modelos/" + id, Map.class);
        assertThat(lido).containsEntry("identificador", identificador);
        assertThat((List<Map<String, Object>>) lido.get("parametros")).extracting(p -> p.get("identificador")).containsExactly("ident");
        // The search parameter is an RSQL filter. The identifier is unique per run, so exactly one
        // row can match.
        Map<String, Object> pagina = rest.getForObject("/api/sqls-modelos?search=identificador==" + identificador, Map.class);
        assertThat((List<Map<String, Object>>) pagina.get("content")).extracting(s -> s.get("id")).containsExactly(id);

        // The update sends back the whole record as it was read, including id and parametros, with
        // only the name changed.
        Map<String, Object> alterado = new HashMap<>(lido);
        alterado.put("nome", "Vendas do mês");
        assertThat(call(HttpMethod.PUT, "/api/sqls-modelos/" + id, alterado, Map.class).getBody()).containsEntry("nome", "Vendas do mês");

        // The identifier here is the same as the saved one, only upper-cased, so the refusal shows
        // the check ignores case. The message echoes the identifier in the form that was sent.
        Map<String, Object> repetido = Map.of("nome", "Outro", "identificador", identificador.toUpperCase(), "fonte", 10, "script", "select 1");
        var recusado = call(HttpMethod.POST, "/api/sqls-modelos", repetido, Map.class);
        assertThat(recusado.getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
        assertThat(recusado.getBody().get("message")).isEqualTo("Já existe uma Variável/Sql com o identificador: " + identificador.toUpperCase());

        rest.delete("/api/sqls-modelos/" + id);
        assertThat(rest.getForEntity("/api/sqls-modelos/" + id, String.class).getStatusCode()).isEqualTo(HttpStatus.NOT_FOUND);
    }
}

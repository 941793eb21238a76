package br.com.ralronex.adm.modelodados;

import br.com.ralronex.adm.ProgramTest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

/**
 * Calls of the data model and SQL model endpoints as their screens make them (entidade and
 * exercicio headers), on SQLs that read the program's own sqlmodelo table.
 */
abstract class ModeloDadosTestBase extends ProgramTest {

    private static final AtomicInteger SEQ = new AtomicInteger();

    private static final String RUN = Long.toString(System.nanoTime(), 36);

    /**
     * An identifier no other row of the shared database has (letters and digits only, as the
     * template placeholders take them).
     */
    static String unico(String prefixo) {
        return prefixo + SEQ.incrementAndGet() + RUN;
    }

    <T> ResponseEntity<T> call(HttpMethod method, String url, Object body, Class<T> type) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("entidade", "1");
        headers.set("exercicio", "2026");
        return rest.exchange(url, method, new HttpEntity<>(body, headers), type);
    }

    /**
     * Saves a SQL model and answers its id.
     */
    String sql(String identificador, String script, String... parametros) {
        List<Map<String, String>> params = Arrays.stream(parametros).map(p -> Map.of("identificador", p)).collect(Collectors.toList());
        Map<String, Object> body = Map.of("nome", "SQL " + identificador, "identificador", identificador, "fonte", 10,
                "script", script, "parametros", params);
        return (String) call(HttpMethod.POST, "/api/sqls-modelos", body, Map.class).getBody().get("id");
    }

    /**
     * Saves a data model linked to the given SQLs and answers its id.
     */
    String modelo(String tipo, String templateHtml, String... sqlIds) {
        Map<String, Object> body = new HashMap<>(Map.of("nome", unico("Modelo"), "categoria", "ATA", "tipo", tipo,
                "sqls", Arrays.stream(sqlIds).map(id -> Map.of("sqlModelo", Map.of("id", id))).collect(Collectors.toList())));
        body.put("templateHtml", templateHtml);
        return call(HttpMethod.POST, "/api/modelos", body, String.class).getBody().replace("\"", "");
    }

    /**
     * Preview params: the value of each SQL's parameters, by SQL identifier.
     */
    static Map<String, Object> params(String modeloId, Map<String, Map<String, Object>> valores) {
        return Map.of("modeloDados", Map.of("id", modeloId), "paramValues", List.of(valores));
    }
}

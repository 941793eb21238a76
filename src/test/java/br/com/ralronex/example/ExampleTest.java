package br.com.ralronex.example;

import br.com.ralronex.adm.ProgramTest;
import br.com.ralronex.example.domain.Solicitacao;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.ContextConfiguration;

/**
 * Base of the tests that run the example as its README starts it: on the in-memory H2 database of
 * ProgramTest, Redis and the same stubs app, started once in this JVM. Calls are made in entidade
 * ENTIDADE (the "entidade" header).
 */
@SpringBootTest(classes = ExampleApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = {"spring.config.name=application,example", "spring.datasource.url=jdbc:h2:mem:adm;DB_CLOSE_DELAY=-1;DATABASE_TO_UPPER=TRUE"})
@ContextConfiguration(initializers = ProgramTest.Stubs.class)
public abstract class ExampleTest {

    protected static final long ENTIDADE = 8681L;

    protected static final String SOLICITACOES = "/api/solicitacoes";

    @Autowired
    protected TestRestTemplate rest;

    /**
     * The URL of the stubs app, which the example's clients point at.
     */
    @Value("${ralronex.clients.processos.url}")
    protected String stubsUrl;

    protected <T> ResponseEntity<T> exchange(HttpMethod method, String url, Object body, Class<T> type, Object... vars) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("entidade", String.valueOf(ENTIDADE));
        return rest.exchange(url, method, new HttpEntity<>(body, headers), type, vars);
    }

    protected JsonNode get(String url) {
        return exchange(HttpMethod.GET, url, null, JsonNode.class).getBody();
    }

    protected void item(Long id, String descricao, boolean restringe) {
        exchange(HttpMethod.POST, SOLICITACOES + "/" + id + "/itens", Map.of("descricao", descricao, "restringeExclusao", restringe), String.class);
    }

    protected Solicitacao criar(String descricao) {
        Solicitacao solicitacao = new Solicitacao();
        solicitacao.setNumero("T-" + Math.abs(descricao.hashCode() % 100000));
        solicitacao.setDescricao(descricao);
        return exchange(HttpMethod.POST, SOLICITACOES, solicitacao, Solicitacao.class).getBody();
    }
}

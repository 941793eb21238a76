/*
 * Tests the audit-log REST endpoints against one route that three separate transactions create,
 * change and delete. The middle transaction also closes the entidade's fiscal year. The static
 * helper novaRota builds a route with a cost centre, a section and two items, and the other test
 * classes in this package reuse it with their own entidade ids. The test reads the revision list,
 * the entity model, the compare of the change, the history, the change-log search by revision and
 * the removal fields. It also checks that an unknown entity answers 404. Every call except the
 * last goes through get, which fails on any status other than OK.
 */
package br.com.ralronex.adm.envers;

import static org.assertj.core.api.Assertions.assertThat;

import br.com.ralronex.adm.ProgramTest;
import br.com.ralronex.adm.almoxarifado.domain.ALMCentroCusto;
import br.com.ralronex.adm.almoxarifado.domain.CentroCustoSecao;
import br.com.ralronex.adm.almoxarifado.domain.Rota;
import br.com.ralronex.adm.almoxarifado.domain.RotaItem;
import br.com.ralronex.adm.patrimonio.domain.FRExercicio;
import br.com.ralronex.adm.patrimonio.service.FRExercicioService;
import br.com.ralronex.adm.unico.domain.Entidade;
import br.com.ralronex.core.web.request.ContextHolder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.LocalDate;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Job 1: the audit log over the revisions of a fiscal year with its months and of a route with its
 * items, written in one and in several transactions.
 */
class LogResourceTest extends ProgramTest {

    /**
     * Sent as the request header and inserted as the entidade row; the other tests in this package
     * use 9052 to 9054, so their routes hang under different entidades.
     */
    static final long ENTIDADE = 9051L;

    @Autowired
    EntityManager em;

    @Autowired
    PlatformTransactionManager transactionManager;

    @Autowired
    JdbcTemplate jdbc;

    @Autowired
    FRExercicioService exercicioService;

    @Autowired
    ObjectMapper mapper;

    /**
     * Inserts the entidade (read-only to JPA) and, in one transaction, a cost centre, a section and
     * a route with two items.
     */
    static Rota novaRota(JdbcTemplate jdbc, TransactionTemplate tx, EntityManager em, long entidade, String descricao) {
        // Written through JDBC before the transaction opens, so the row exists when the JPA
        // reference below is flushed as a foreign key. MERGE with KEY (id) updates an existing row
        // instead of failing, so repeated calls with the same id are harmless.
        jdbc.update("MERGE INTO unico.entidade (id, nome) KEY (id) VALUES (?, ?)", entidade, "Entidade " + entidade);
        // The lambda's changes commit when execute returns, so the route and its items land in a
        // single revision. The returned Rota is detached afterwards, and callers only read its id.
        return tx.execute(s -> {
            ALMCentroCusto cc = new ALMCentroCusto();
            // getReference only needs the id to exist; the entidade itself is never loaded here.
            cc.setEntidade(em.getReference(Entidade.class, entidade));
            cc.setDescricao("Almoxarifado " + descricao);
            em.persist(cc);
            CentroCustoSecao secao = new CentroCustoSecao();
            secao.setCentroCusto(cc);
            secao.setDescricao("Seção " + descricao);
            secao.setSecao("S1");
            em.persist(secao);
            Rota rota = new Rota();
            rota.setEntidade(cc.getEntidade());
            rota.setDescricao(descricao);
            // Two items with ordem 1 and 2; the tests later remove index 1, the one with ordem 2.
            for (long ordem = 1; ordem <= 2; ordem++) {
                RotaItem item = new RotaItem();
                item.setOrdem(ordem);
                item.setCentroCusto(cc);
                item.setSecao(secao);
                rota.getItensRota().add(item);
            }
            // The items are only added to the route's list and never persisted one by one here,
            // unlike the cost centre and the section above.
            em.persist(rota);
            return rota;
        });
    }

    @Test
    void answersTheRevisionsOfAuditedRecords() throws Exception {
        // Each execute call on this template runs and commits its own transaction, so every block
        // below yields its own revision.
        TransactionTemplate tx = new TransactionTemplate(transactionManager);
        Rota rota = novaRota(jdbc, tx, em, ENTIDADE, "Rota log");
        Long id = rota.getId();
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addHeader(ContextHolder.ENTIDADE, ENTIDADE);
        // The year lookup runs while a request carrying the entidade header is bound to the
        // thread.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        FRExercicio exercicio;
        try {
            exercicio = exercicioService.getExercicioLogado();
        } finally {
            // Reset in finally so the bound request never leaks into later work on this thread,
            // even if the lookup throws.
            RequestContextHolder.resetRequestAttributes();
        }
        // Rename, item removal and closing the year share one commit, which is why the change-log
        // search further down finds four rows in this one revision.
        tx.executeWithoutResult(s -> {
            Rota r = em.find(Rota.class, id);
            r.setDescricao("Rota log alterada");
            r.getItensRota().remove(1);
            em.find(FRExercicio.class, exercicio.getId()).setAberto(false);
        });
        // A third commit deletes the route and produces the DEL revision.
        tx.executeWithoutResult(s -> em.remove(em.find(Rota.class, id)));

        // Sorted ascending, content 0, 1 and 2 are ADD, MOD and DEL, so positions 1 and 2 give the
        // MOD and DEL revision numbers.
        JsonNode revisions = get("/api/log/Rota?search=id==" + id + "&sort=revisionNumber,asc");
        assertThat(revisions.at("/totalElements").asLong()).isEqualTo(3);
        assertThat(revisions.findValuesAsText("revType")).containsExactly("ADD", "MOD", "DEL");
        long modRev = revisions.at("/content/1/object/revisionNumber").asLong();
        long delRev = revisions.at("/content/2/object/revisionNumber").asLong();

        assertThat(get("/api/log/Rota/model").at("/fields/revisionType/fieldFullPath").asText()).isEqualTo("rev.revtype");

        // For the MOD revision, before holds the state of the previous revision and actual holds
        // the state at modRev.
        JsonNode compare = get("/api/log/Rota/" + modRev + "/" + id);
        assertThat(compare.at("/revisionType").asText()).isEqualTo("MOD");
        assertThat(compare.at("/before/descricao").asText()).isEqualTo("Rota log");
        assertThat(compare.at("/actual/descricao").asText()).isEqualTo("Rota log alterada");

        JsonNode history = get("/api/log/Rota/history/" + id);
        assertThat(history.findValuesAsText("revisionType")).containsExactly("ADD", "MOD", "DEL");

        // Both date bounds are today because every revision above was just written.
        String hoje = LocalDate.now().toString();
        // A page size of 50 keeps all rows of the revision on one page.
        JsonNode mod = get("/api/log?dataInicio=" + hoje + "&dataFim=" + hoje + "&revisao=" + modRev + "&size=50");
        // a change row per change Envers reports: the route (its fields and its item list), the
        // removed item and the year
        assertThat(mod.findValuesAsText("entity")).containsExactlyInAnyOrder("Rota", "Rota", "RotaItem", "FRExercicio");

        // At the DEL revision, filtered to removals, the first row's entity id is the route's id.
        JsonNode fields = get("/api/log/revisions/Rota/" + delRev + "?tipoEvento=REMOCAO");
        assertThat(fields.at("/0/entityId/valor").asLong()).isEqualTo(id);

        // Calls rest directly because get would fail on the expected 404.
        assertThat(rest.getForEntity("/api/log/Inexistente", String.class).getStatusCode()).isEqualTo(HttpStatus.NOT_FOUND);
    }

    JsonNode get(String url) throws Exception {
        ResponseEntity<String> response = rest.getForEntity(url, String.class);
        // The assertion description carries the URL and the answer body, so a wrong status shows
        // what the server said.
        assertThat(response.getStatusCode()).as(url + " " + response.getBody()).isEqualTo(HttpStatus.OK);
        return mapper.readTree(response.getBody());
    }
}

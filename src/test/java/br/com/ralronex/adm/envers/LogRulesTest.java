/*
 * Checks the mapping of RevisionTipoEvento, the field diffs between revisions and the filters of
 * the change-log search. Before each test, rotaAlterada creates a fresh route with no
 * authenticated user, then renames it and drops its second item as ana-filtro. It then reads the
 * ADD and MOD revision numbers back from the revision endpoint into fields the tests use. The
 * helpers diff and entidades pick values out of the JSON answers; get returns a parsed body
 * without checking its status.
 */
package br.com.ralronex.adm.envers;

import static org.assertj.core.api.Assertions.assertThat;

import br.com.ralronex.adm.ProgramTest;
import br.com.ralronex.adm.almoxarifado.domain.Rota;
import br.com.ralronex.core.common.service.log.LogService;
import br.com.ralronex.core.jpa.hibernate.envers.RevisionTipoEvento;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.LocalDate;
import java.util.List;

import javax.persistence.EntityManager;

import org.hibernate.envers.RevisionType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The rules of the audit log: revision types both ways, the field diffs of flattened states, and
 * the filters of the change-log search.
 */
class LogRulesTest extends ProgramTest {

    /**
     * Computed once when the class loads; LocalDate.toString gives the yyyy-MM-dd form the date
     * parameters take.
     */
    static final String HOJE = LocalDate.now().toString();

    @Autowired
    EntityManager em;

    @Autowired
    PlatformTransactionManager transactionManager;

    @Autowired
    JdbcTemplate jdbc;

    @Autowired
    ObjectMapper mapper;

    @Autowired
    LogService logService;

    /**
     * JUnit creates a new instance for each test method by default, so these fields hold the route
     * and revisions made for the current test.
     */
    Rota rota;

    long addRev;

    long modRev;

    /**
     * A route added by the system, then renamed, with its second item removed, by user ana-filtro.
     */
    @BeforeEach
    void rotaAlterada() throws Exception {
        TransactionTemplate tx = new TransactionTemplate(transactionManager);
        // The route is created before any authentication is set, so its ADD revision carries no
        // ana-filtro user; the search test relies on this.
        rota = LogResourceTest.novaRota(jdbc, tx, em, 9054L, "Rota regras");
        // Only the modifying transaction runs as ana-filtro, giving the MOD revision that user.
        SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("ana-filtro", null));
        try {
            tx.executeWithoutResult(s -> {
                Rota r = em.find(Rota.class, rota.getId());
                r.setDescricao("Rota renomeada");
                r.getItensRota().remove(1);
            });
        } finally {
            // Cleared in finally so later requests and tests do not run as ana-filtro.
            SecurityContextHolder.clearContext();
        }
        // Ascending order puts ADD at content 0 and MOD at content 1.
        JsonNode revisions = get("/api/log/Rota?sort=revisionNumber,asc&search=id==" + rota.getId());
        addRev = revisions.at("/content/0/object/revisionNumber").asLong();
        modRev = revisions.at("/content/1/object/revisionNumber").asLong();
    }

    @Test
    void revisionTypesMapBothWaysAndFromTheValuesBeforeAndAfter() {
        // Round trip for every constant: converting to the Envers type and back gives the same
        // constant, so no two constants share a RevisionType.
        for (RevisionTipoEvento tipo : RevisionTipoEvento.values()) {
            assertThat(RevisionTipoEvento.fromRevisionType(tipo.getRevisionType())).isEqualTo(tipo);
        }
        assertThat(RevisionTipoEvento.REMOCAO.getRevisionType()).isEqualTo(RevisionType.DEL);
        // An empty before value counts as absent, so "" to "x" is an addition.
        assertThat(RevisionTipoEvento.fromBeforeAndActual("", "x")).isEqualTo(RevisionTipoEvento.ADICAO);
        // A null after value counts as removed.
        assertThat(RevisionTipoEvento.fromBeforeAndActual("x", null)).isEqualTo(RevisionTipoEvento.REMOCAO);
        assertThat(RevisionTipoEvento.fromBeforeAndActual("x", "y")).isEqualTo(RevisionTipoEvento.EDICAO);
        // Equal values yield null, meaning no event at all.
        assertThat(RevisionTipoEvento.fromBeforeAndActual("x", "x")).isNull();
    }

    @Test
    void diffsCompareTheFlattenedStatesByCaptionAndHideEqualValuesUnlessAsked() throws Exception {
        // Fields are named by caption, and a list element is named by list, index and caption.
        // Item 0 is unchanged, so it is hidden by default; item 1 was removed, so it shows as
        // REMOCAO.
        JsonNode diffs = get("/api/log/diferencas/Rota/" + modRev + "/" + rota.getId());
        assertThat(diffs.findValuesAsText("field")).contains("Descrição", "itensRota [1] > Sequência")
                .doesNotContain("itensRota [0] > Sequência");
        assertThat(diff(diffs, "Descrição")).containsExactly("Rota regras", "Rota renomeada", "EDICAO");
        assertThat(diff(diffs, "itensRota [1] > Sequência").get(2)).isEqualTo("REMOCAO");

        // mostrarDetalhes=true also lists the fields whose values did not change.
        JsonNode todos = get("/api/log/diferencas/Rota/" + modRev + "/" + rota.getId() + "?mostrarDetalhes=true");
        assertThat(todos.findValuesAsText("field")).contains("itensRota [0] > Sequência");

        // the first revision has no earlier state: every value it set counts as added
        JsonNode adicao = get("/api/log/diferencas/Rota/" + addRev + "/" + rota.getId());
        assertThat(diff(adicao, "Descrição")).containsExactly("", "Rota regras", "ADICAO");
        // Even for the ADD revision, the service's compare returns a Rota as the before state
        // rather than null.
        assertThat(logService.getCompare("Rota", addRev, rota.getId().toString()).getBefore()).isInstanceOf(Rota.class);
    }

    @Test
    void theChangeLogSearchFiltersByEachCriterion() throws Exception {
        // Base query: today's date range and the MOD revision, which holds the rename and the
        // removed item.
        String porRevisao = "/api/log?dataInicio=" + HOJE + "&dataFim=" + HOJE + "&revisao=" + modRev;
        // Only the removed item is a removal at modRev.
        assertThat(entidades(porRevisao + "&tipoEvento=REMOCAO")).containsExactly("RotaItem");
        // Only Rota rows are edits here; this route's revision touches nothing else that was
        // edited.
        assertThat(entidades(porRevisao + "&tipoEvento=EDICAO")).isNotEmpty().containsOnly("Rota");
        // Table and user filters combine, and both match the removed item.
        assertThat(entidades(porRevisao + "&tabela=RotaItem&usuario=ana-filtro")).containsExactly("RotaItem");
        // The MOD revision belongs to ana-filtro, so the SYSTEM user filter matches none of its
        // rows.
        assertThat(entidades(porRevisao + "&usuario=SYSTEM")).isEmpty();
        // The ADD revision was made with no ana-filtro authentication, so filtering it by that
        // user returns nothing.
        assertThat(entidades("/api/log?dataInicio=" + HOJE + "&dataFim=" + HOJE + "&usuario=ana-filtro&tipoEvento=ADICAO&revisao=" + addRev)).isEmpty();
        String ontem = LocalDate.now().minusDays(1).toString();
        // A range of yesterday only excludes today's revision.
        assertThat(entidades("/api/log?dataInicio=" + ontem + "&dataFim=" + ontem + "&revisao=" + addRev)).isEmpty();
        // Yesterday to today finds it, so dataFim includes its whole day.
        assertThat(entidades("/api/log?dataInicio=" + ontem + "&dataFim=" + HOJE + "&revisao=" + addRev)).isNotEmpty();
    }

    /**
     * Returns oldValue, newValue and tipoEvento of the first diff whose field equals campo. If
     * none matches, it throws an AssertionError listing all the diffs.
     */
    List<String> diff(JsonNode diffs, String campo) {
        for (JsonNode diff : diffs) {
            if (diff.get("field").asText().equals(campo)) {
                return List.of(diff.get("oldValue").asText(), diff.get("newValue").asText(), diff.get("tipoEvento").asText());
            }
        }
        throw new AssertionError(campo + " não está em " + diffs);
    }

    List<String> entidades(String url) throws Exception {
        // Appends with "&", so the URL must already carry a query string; size=100 keeps every row
        // on one page.
        return get(url + "&size=100").findValuesAsText("entity");
    }

    JsonNode get(String url) throws Exception {
        String body = rest.getForObject(url, String.class);
        return mapper.readTree(body);
    }
}

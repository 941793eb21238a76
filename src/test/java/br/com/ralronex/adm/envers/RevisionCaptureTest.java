/*
 * Checks what gets recorded from the request in effect when a route is saved. comRequisicao binds
 * a mock request to the thread, with proxy, screen and client headers and a Keycloak token,
 * together with a Spring Security authentication. It runs the work and then unbinds both. The
 * first test creates the route as one user and edits it as another, then reads the newest revision
 * over REST and the route's audit columns over JDBC. The second test runs inside a test-managed
 * transaction and expects the route's revision to be readable after EnversAuditionUtils.runAudit.
 */
package br.com.ralronex.adm.envers;

import static org.assertj.core.api.Assertions.assertThat;

import br.com.ralronex.adm.ProgramTest;
import br.com.ralronex.adm.almoxarifado.domain.Rota;
import br.com.ralronex.adm.utils.EnversAuditionUtils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;
import java.util.UUID;

import javax.persistence.EntityManager;

import org.hibernate.envers.AuditReaderFactory;
import org.junit.jupiter.api.Test;
import org.keycloak.KeycloakSecurityContext;
import org.keycloak.representations.AccessToken;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Job 23: what a revision and the audit columns record of the request that saved, and the audit
 * rows of a test transaction.
 */
class RevisionCaptureTest extends ProgramTest {

    @Autowired
    EntityManager em;

    @Autowired
    PlatformTransactionManager transactionManager;

    @Autowired
    JdbcTemplate jdbc;

    @Autowired
    ObjectMapper mapper;

    @Test
    void revisionAndAuditColumnsCarryTheRequest() throws Exception {
        TransactionTemplate tx = new TransactionTemplate(transactionManager);
        // Creation runs as maria, whose token name is Maria Silva.
        Rota rota = comRequisicao("maria", "Maria Silva", () -> LogResourceTest.novaRota(jdbc, tx, em, 9052L, "Rota captura"));
        // The edit runs as joao in its own commit; execute needs a return value, hence the null.
        comRequisicao("joao", "João Souza", () -> tx.execute(s -> {
            em.find(Rota.class, rota.getId()).setDescricao("Outra");
            return null;
        }));

        // Descending order puts the edit, the newest revision, at content 0.
        JsonNode revisions = mapper.readTree(rest.getForObject("/api/log/Rota?sort=revisionNumber,desc&search=id==" + rota.getId(), String.class));
        JsonNode ultima = revisions.at("/content/0/object");
        // The expected user name is the token's preferred username, "@", then the CLIENT_ID
        // header: joao and portal give joao@portal.
        assertThat(ultima.at("/userName").asText()).isEqualTo("joao@portal");
        // The expected address is the one from the REMOTE_IP header set in comRequisicao.
        assertThat(ultima.at("/remoteIpAddress").asText()).isEqualTo("10.1.2.3");
        assertThat(ultima.at("/activeView").asText()).isEqualTo("almoxarifado/rotas");

        Map<String, Object> audit = jdbc.queryForMap(
                "select usuariocriacao, usuarioalteracao, datacriacao, dataalteracao from est_rota where idkey = ?", rota.getId());
        // The columns take the token's full name, while the revision takes the username. Creation
        // keeps the first user and alteration records the second.
        assertThat(audit).containsEntry("USUARIOCRIACAO", "Maria Silva").containsEntry("USUARIOALTERACAO", "João Souza");
        assertThat(audit.get("DATACRIACAO")).isNotNull();
        assertThat(audit.get("DATAALTERACAO")).isNotNull();
    }

    @Test
    @Transactional
    void enversAuditionUtilsWritesTheAuditRowsOfATestTransaction() {
        // With default propagation, this template joins the test's transaction, so nothing here
        // commits.
        Rota rota = LogResourceTest.novaRota(jdbc, new TransactionTemplate(transactionManager), em, 9053L, "Rota teste");

        EnversAuditionUtils.runAudit();

        // Read through the same EntityManager inside the still-open transaction.
        assertThat(AuditReaderFactory.get(em).getRevisions(Rota.class, rota.getId())).hasSize(1);
    }

    /**
     * Runs the work as a request signed in as the user, from a proxy address and a screen.
     */
    <T> T comRequisicao(String usuario, String nome, java.util.function.Supplier<T> work) {
        // Headers and a token are built fresh per call, so each run carries only its own user.
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addHeader("REMOTE_IP", "10.1.2.3");
        request.addHeader("ACTIVE_VIEW", "almoxarifado/rotas");
        request.addHeader("CLIENT_ID", "portal");
        AccessToken token = new AccessToken();
        // A random subject gives each call its own token id.
        token.setSubject(UUID.randomUUID().toString());
        token.setPreferredUsername(usuario);
        token.setName(nome);
        // Stored under the class name of KeycloakSecurityContext as the request attribute key.
        request.setAttribute(KeycloakSecurityContext.class.getName(), new KeycloakSecurityContext("token", token, null, null));
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken(usuario, null));
        try {
            return work.get();
        } finally {
            // Both holders are cleared in finally so one call's user cannot leak into the next
            // call or test.
            RequestContextHolder.resetRequestAttributes();
            SecurityContextHolder.clearContext();
        }
    }
}

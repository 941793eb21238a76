/*
 * Integration tests that drive the Solicitacao endpoints over HTTP and then check the outcome from
 * a second side: the same API, the stub services' own routes under stubsUrl, the database through
 * JdbcTemplate, or the painel Feign clients. The record helpers, the REST template and the URL
 * constants come from ExampleTest, and every test works only on the records it makes, so no test
 * depends on another's order. The private respostas helper flattens grouped answer JSON into
 * strings, so that job 16 can check both content and order in one assertion.
 */
package br.com.ralronex.example;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import br.com.ralronex.adm.domain.dto.EntityRelationDTO;
import br.com.ralronex.client.painel.dto.UserSectorDTO;
import br.com.ralronex.client.painel.feign.SectorFeignClient;
import br.com.ralronex.client.painel.feign.UsuarioExternoFeignClient;
import br.com.ralronex.console.dto.UsuarioDTO;
import br.com.ralronex.example.domain.Solicitacao;
import br.com.ralronex.oxy.repository.dto.ReportProgressDTO;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Jobs 10 to 16 through the example's subclasses of the base classes (job 10 with the revisions job
 * 1 shows), and job 31's painel clients, each once on records of its own.
 */
class SolicitacaoJobsTest extends ExampleTest {

    /**
     * Used by job 13 to count item rows after a delete and by job 16 to set up the dynamic fields.
     */
    @Autowired
    JdbcTemplate jdbc;

    /**
     * Lets job 31 read back, through the client the program uses, what the test posted straight to
     * the painel stub.
     */
    @Autowired
    SectorFeignClient sectors;

    @Autowired
    UsuarioExternoFeignClient usuariosExternos;

    @Test
    void job10StartsTheProcessAndTakesTheStatusTheEnginePostsInItsRevisions() {
        Solicitacao criada = criar("Processo");
        // A new record starts in Digitação, the status job 10 expects once the process is started.
        assertThat(criada.getWorkflowStatus()).isEqualTo("Digitação");
        // The engine stub keeps each instance under the workflowId stored on the record, so this
        // read shows what the start request carried.
        JsonNode instancia = rest.getForObject(stubsUrl + "/processos-api/api/process-instances/" + criada.getWorkflowId(), JsonNode.class);
        assertThat(instancia.at("/processDefinitionKey").asText()).isEqualTo("solicitacao");
        assertThat(instancia.at("/entidade").asLong()).isEqualTo(ENTIDADE);
        // The instance's "id" variable points back to the record, which lets a later status post
        // find it.
        assertThat(instancia.at("/variables/id/value").asLong()).isEqualTo(criada.getId());

        // The status comes in as the engine would post it, not through an update of the record.
        exchange(HttpMethod.POST, SOLICITACOES + "/atualizar-status?id=" + criada.getId() + "&status=Aprovada", null, Void.class);
        assertThat(get(SOLICITACOES + "/" + criada.getId()).at("/workflowStatus").asText()).isEqualTo("Aprovada");
        // Exactly two revisions, ADD from the creation and MOD from the status post, so the status
        // change goes through auditing.
        assertThat(get("/api/log/Solicitacao?search=id==" + criada.getId()).get("content")).extracting(r -> r.get("revType").asText())
                .containsExactly("ADD", "MOD");
    }

    @Test
    void job11RunsAReportWithTheBodyAsItsParameters() {
        // The report definition is registered directly in the repository stub, with two named
        // params and one query file.
        Map<?, ?> relatorio = rest.postForObject(stubsUrl + "/report-repository-api/api/reports", Map.of("name", "Solicitações",
                "params", List.of(Map.of("name", "ano"), Map.of("name", "situacao")),
                "reportQuery", Map.of("id", UUID.randomUUID().toString(), "files", List.of(Map.of("name", "modelo.jrxml")))), Map.class);

        // The body's keys are matched to the params by name, and the progress id is the run's id
        // in the executor stub.
        ReportProgressDTO progresso = exchange(HttpMethod.POST, SOLICITACOES + "/async-execute-report?idRelatorio=" + relatorio.get("id"),
                Map.of("ano", 2031, "situacao", "Aprovada"), ReportProgressDTO.class).getBody();
        JsonNode execucao = rest.getForObject(stubsUrl + "/report-executor-api/api/reports/runs/" + progresso.getId(), JsonNode.class);
        // Values follow the definition's param order: index 0 is ano (2031) and index 1 is
        // situacao.
        assertThat(execucao.at("/params/0/value").asInt()).isEqualTo(2031);
        assertThat(execucao.at("/params/1/value").asText()).isEqualTo("Aprovada");
        assertThat(execucao.at("/arquivos/0/name").asText()).isEqualTo("modelo.jrxml");
    }

    @Test
    void job12AutocompleteAnswersTheMatchingSlice() {
        Long primeira = criar("AutocompletarHF um").getId();
        criar("AutocompletarHF dois");

        // The pattern is lower case while the descriptions say "AutocompletarHF", so the match
        // must ignore case; size=1 with sort=id leaves only the lower id, the first record made,
        // and the answer is a bare JSON array.
        JsonNode slice = get(SOLICITACOES + "/autocomplete?search=descricao==*autocompletarhf*&size=1&sort=id");
        assertThat(slice).extracting(node -> node.get("id").asLong()).containsExactly(primeira);
    }

    @Test
    void job13ShowsTheDependenciesAndDeletesThemWithTheRecord() {
        Long id = criar("Dependências").getId();
        // With the flag false these items do not restrict the delete below, unlike the items
        // flagged true in SolicitacaoRegrasTest.
        item(id, "Item um", false);
        item(id, "Item dois", false);

        EntityRelationDTO[] arvore = exchange(HttpMethod.GET, SOLICITACOES + "/" + id + "/dependencias", null, EntityRelationDTO[].class).getBody();
        // The children come back in the order they were made, named by entity and identified by
        // their description.
        assertThat(arvore).extracting(EntityRelationDTO::getChildName, EntityRelationDTO::getChildIdentification)
                .containsExactly(tuple("Solicitacao Item", "Item um"), tuple("Solicitacao Item", "Item dois"));
        exchange(HttpMethod.DELETE, SOLICITACOES + "/" + id, null, Void.class);
        // The delete removes the items together with the record, leaving no rows for its id.
        assertThat(jdbc.queryForObject("select count(*) from solicitacaoitem where solicitacao_id = ?", Long.class, id)).isZero();
        assertThat(exchange(HttpMethod.GET, SOLICITACOES + "/" + id, null, String.class).getStatusCode()).isEqualTo(HttpStatus.NOT_FOUND);
    }

    @Test
    void job14KeepsTheParametersOfAnEntidadeAndYear() {
        // Year 2031 has nothing saved yet, so all three codes answer their defaults: N, 30 and
        // blank.
        assertThat(get(SOLICITACOES + "/parametros?exercicio=2031")).extracting(p -> p.get("codigo").asLong(), p -> p.get("valor").asText())
                .containsExactly(tuple(1L, "N"), tuple(2L, "30"), tuple(3L, ""));

        // Only code 2 is sent; the others must survive the save.
        exchange(HttpMethod.PUT, SOLICITACOES + "/parametros?exercicio=2031", List.of(Map.of("codigo", 2, "valor", "45")), String.class);
        JsonNode salvos = get(SOLICITACOES + "/parametros?exercicio=2031");
        assertThat(salvos).extracting(p -> p.get("valor").asText()).containsExactly("N", "45", "");
        // After the save every parameter of the year has a numeric id, the unsent ones included.
        assertThat(salvos).allMatch(p -> p.get("id").isNumber());
        // Another year is untouched and still answers the default 30 for code 2.
        assertThat(get(SOLICITACOES + "/parametros?exercicio=2032").at("/1/valor").asText()).isEqualTo("30");
    }

    @Test
    void job15StoresTheMonthsEmissionAndUpdatesItInPlace() {
        String url = SOLICITACOES + "/emissao-mensal?identificador=EMISSAO_HF&ano=2031&mes=";
        // The month goes at the end of the URL, so url + 3 posts March.
        JsonNode marco = exchange(HttpMethod.POST, url + 3, List.of("11|um"), JsonNode.class).getBody();
        JsonNode denovo = exchange(HttpMethod.POST, url + 3, List.of("11|um", "12|dois"), JsonNode.class).getBody();
        // A second post for the same month keeps the same id, so it updates in place and adds no
        // row.
        assertThat(denovo.get("id")).isEqualTo(marco.get("id"));
        // The lines are joined with a newline; ultimoCodigoTce is 12, read from the "12|dois"
        // line.
        assertThat(denovo.get("emissao").asText()).isEqualTo("11|um\n12|dois");
        assertThat(denovo.get("ultimoCodigoTce").asLong()).isEqualTo(12L);
        // An April line with no leading code still gives 12, the last code stored by March.
        assertThat(exchange(HttpMethod.POST, url + 4, List.of("sem código"), JsonNode.class).getBody().get("ultimoCodigoTce").asLong())
                .isEqualTo(12L);
    }

    @Test
    void job16GroupsBlankAndSavedAnswersOfARecord() {
        CamposDinamicos.criar(jdbc);
        String grupos = SOLICITACOES + "/respostas-agrupadas?funcionalidade=CHECKLIST";
        // Without referenciaId every campo of groups 8681 and 8682 comes back blank, in field
        // order.
        assertThat(respostas(get(grupos))).containsExactly("8681:tipo=", "8681:justificativa=", "8681:urgente=", "8682:observacao=");

        Long id = criar("Respostas").getId();
        // tipo is answered by the alternativa with codigo 1 (the fourth argument) and
        // justificativa by a valor.
        exchange(HttpMethod.POST, SOLICITACOES + "/" + id + "/respostas?funcionalidade=CHECKLIST", List.of(
                CamposDinamicos.resposta(868101, "tipo", null, 1L), CamposDinamicos.resposta(868103, "justificativa", "Falta", null)), String.class);
        // The saved answers hold only the two that were posted.
        assertThat(respostas(get(SOLICITACOES + "/respostas-salvas?funcionalidade=CHECKLIST&referenciaId=" + id)))
                .containsExactly("8681:tipo=1", "8681:justificativa=Falta");
        // With referenciaId the saved answers fill their places among the blanks, and the field
        // order stays as it was.
        assertThat(respostas(get(grupos + "&referenciaId=" + id)))
                .containsExactly("8681:tipo=1", "8681:justificativa=Falta", "8681:urgente=", "8682:observacao=");
    }

    @Test
    void job31ThePainelClientsReadBackWhatWasPosted() {
        Map<?, ?> setor = rest.postForObject(stubsUrl + "/painel-api/api/sector", Map.of("nome", "Compras",
                "entidade", UUID.randomUUID().toString()), Map.class);
        // The stub answers the id as a string, and the Feign client takes a UUID.
        UUID setorId = UUID.fromString((String) setor.get("id"));
        assertThat(sectors.findById(setorId).getNome()).isEqualTo("Compras");

        UserSectorDTO vinculo = new UserSectorDTO();
        vinculo.setUserId(UUID.randomUUID());
        vinculo.setSectorId(setorId);
        sectors.saveAllUserSector(List.of(vinculo));
        // The link is read back by the user's id and carries exactly the one sector.
        assertThat(sectors.findAllByUserId(vinculo.getUserId())).extracting(UserSectorDTO::getSectorId).containsExactly(setorId);

        UsuarioDTO usuario = new UsuarioDTO();
        usuario.setNome("Externo");
        assertThat(usuariosExternos.create(usuario).getNome()).isEqualTo("Externo");
    }

    /** "grupo:campo=answer" for each answer of each group, the answer being its valor or its alternativa's codigo. */
    private static List<String> respostas(JsonNode grupos) {
        // Each answer gives group id, campo identificador and its valor, or the alternativa's
        // codigo when valor is absent or null; a missing node's asText is "", so an answer with
        // neither gives "8681:urgente=".
        return StreamSupport.stream(grupos.spliterator(), false)
                .flatMap(grupo -> StreamSupport.stream(grupo.get("respostas").spliterator(), false)
                        .map(resposta -> grupo.get("id").asText() + ":" + resposta.at("/campo/identificador").asText() + "="
                                + (resposta.hasNonNull("valor") ? resposta.get("valor").asText() : resposta.at("/alternativa/codigo").asText())))
                .toList();
    }
}

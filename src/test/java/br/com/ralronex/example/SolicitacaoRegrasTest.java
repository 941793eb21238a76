/*
 * Checks the refusals the Solicitacao services apply, calling the services directly and also
 * through HTTP to see what a client gets back. Every refused case also reads the data back, to
 * show that nothing was changed or saved.
 */
package br.com.ralronex.example;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

import br.com.ralronex.adm.exception.RegistroNaoEncontradoException;
import br.com.ralronex.core.exception.EloValidationException;
import br.com.ralronex.core.validation.EloViolation;
import br.com.ralronex.example.domain.ParametroSolicitacao;
import br.com.ralronex.example.domain.Solicitacao;
import br.com.ralronex.example.service.ParametroSolicitacaoService;
import br.com.ralronex.example.service.SolicitacaoService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The rules the base classes apply for their caller: deletes refused by restricting dependencies,
 * changes only while the process is in Digitação, parameter defaults, answers refused by the unico
 * validation.
 */
class SolicitacaoRegrasTest extends ExampleTest {

    /**
     * Counts the item rows after the refused delete, and sets up the dynamic fields for the answer
     * test.
     */
    @Autowired
    JdbcTemplate jdbc;

    /**
     * Called directly so the test can inspect the EloValidationException's violations, which the
     * HTTP answer does not expose as objects.
     */
    @Autowired
    SolicitacaoService solicitacaoService;

    @Autowired
    ParametroSolicitacaoService parametroService;

    @Test
    void aDeleteIsRefusedWithOneViolationPerRestrictingChildAndDeletesNothing() {
        Long id = criar("Restrita").getId();
        // The flag true makes an item restrict the delete, so Óleo and Pneus restrict and Livre
        // does not.
        item(id, "Óleo", true);
        item(id, "Livre", false);
        item(id, "Pneus", true);

        // One violation per restricting item, in the order made, each naming the child and its
        // identification; Livre gets none.
        assertThatThrownBy(() -> solicitacaoService.delete(id)).isInstanceOfSatisfying(EloValidationException.class,
                erro -> assertThat(erro.getViolations()).extracting(EloViolation::getMessage).containsExactly(
                        "Dependência restringe exclusão: Solicitacao Item - Óleo",
                        "Dependência restringe exclusão: Solicitacao Item - Pneus"));
        // The same refusal over HTTP is a 400.
        assertThat(exchange(HttpMethod.DELETE, SOLICITACOES + "/" + id, null, String.class).getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
        // All three items remain, so neither attempt deleted anything, not even the
        // non-restricting Livre.
        assertThat(jdbc.queryForObject("select count(*) from solicitacaoitem where solicitacao_id = ?", Long.class, id)).isEqualTo(3L);
        assertThat(get(SOLICITACOES + "/" + id).at("/descricao").asText()).isEqualTo("Restrita");
    }

    @Test
    void aRecordChangesOnlyWhileItsProcessIsInDigitacao() {
        Solicitacao solicitacao = criar("Situação");
        String url = SOLICITACOES + "/" + solicitacao.getId();
        solicitacao.setDescricao("Situação alterada");
        // The workflowStatus a client sends is ignored: the answer keeps Digitação, not Forjada.
        solicitacao.setWorkflowStatus("Forjada");
        assertThat(exchange(HttpMethod.PUT, url, solicitacao, Solicitacao.class).getBody().getWorkflowStatus()).isEqualTo("Digitação");

        // Moving the process out of Digitação makes the record read-only.
        exchange(HttpMethod.POST, SOLICITACOES + "/atualizar-status?id=" + solicitacao.getId() + "&status=Em análise", null, Void.class);
        solicitacao.setDescricao("Situação recusada");
        ResponseEntity<String> recusada = exchange(HttpMethod.PUT, url, solicitacao, String.class);
        // This refusal arrives as a 5xx, not a 4xx like the refused delete.
        assertThat(recusada.getStatusCode().is5xxServerError()).isTrue();
        assertThat(recusada.getBody()).contains("está na situação Em análise e não pode ser alterada");
        // The description stays at the value of the first, accepted update.
        assertThat(get(url).at("/descricao").asText()).isEqualTo("Situação alterada");
    }

    @Test
    void parametersFallBackToTheEnumDefaultsAndKeepOnlyItsCodes() {
        ParametroSolicitacao limpo = new ParametroSolicitacao();
        limpo.setCodigo(2L);
        ParametroSolicitacao marcado = new ParametroSolicitacao();
        marcado.setCodigo(1L);
        marcado.setValor("S");
        ParametroSolicitacao desconhecido = new ParametroSolicitacao();
        desconhecido.setCodigo(99L);
        desconhecido.setValor("x");

        // Before any save for 2033, code 1 falls back to its default N, which reads as false.
        assertThat(parametroService.getParamValueAsBoolean(1L, ENTIDADE, 2033L)).isFalse();
        // The saved list is ordered by code, whatever the input order: code 2 sent without a valor
        // is kept blank rather than defaulting to 30, code 3 (not sent) takes its blank default,
        // and code 99 is dropped.
        assertThat(parametroService.saveAll(List.of(limpo, marcado, desconhecido), ENTIDADE, 2033L))
                .extracting(ParametroSolicitacao::getCodigo, ParametroSolicitacao::getValor)
                .containsExactly(tuple(1L, "S"), tuple(2L, ""),
                        tuple(3L, ""));
        assertThat(parametroService.getParamValueAsBoolean(1L, ENTIDADE, 2033L)).isTrue();
        // A year with nothing saved (2034) still answers code 2's default of 30.
        assertThat(parametroService.getParamValueAsString(2L, ENTIDADE, 2034L)).isEqualTo("30");
        // A code the enum does not know has no default, so the lookup fails instead of answering
        // null.
        assertThatThrownBy(() -> parametroService.findOneOrDefault(99L, ENTIDADE, 2033L)).isInstanceOf(RegistroNaoEncontradoException.class)
                .hasMessageStartingWith("O(a) ParametroSolicitacao de código 99");
    }

    @Test
    void answersAreRefusedWhenTheValidationRefusesThemAndAreNotSaved() {
        CamposDinamicos.criar(jdbc);
        Long id = criar("Validação").getId();
        String validar = SOLICITACOES + "/validar-respostas?funcionalidade=CHECKLIST";

        // Only observacao answered: the program also sends the required tipo, blank, so the validation refuses.
        assertThat(exchange(HttpMethod.POST, validar, List.of(CamposDinamicos.resposta(868104, "observacao", "Só observação", null)),
                String.class).getStatusCode().isError()).isTrue();
        // tipo answered: the inactive group's required campo is not sent, so nothing is refused.
        assertThat(exchange(HttpMethod.POST, validar, List.of(CamposDinamicos.resposta(868101, "tipo", null, 1L),
                CamposDinamicos.resposta(868102, "urgente", "Não", null)), String.class).getStatusCode()).isEqualTo(HttpStatus.OK);

        // The save route applies the same validation: justificativa alone leaves tipo blank, so
        // the save is refused.
        ResponseEntity<String> naoSalvas = exchange(HttpMethod.POST, SOLICITACOES + "/" + id + "/respostas?funcionalidade=CHECKLIST",
                List.of(CamposDinamicos.resposta(868103, "justificativa", "Sem tipo", null)), String.class);
        assertThat(naoSalvas.getStatusCode().isError()).isTrue();
        // The refused save kept none of the answers, not even the valid justificativa.
        assertThat(get(SOLICITACOES + "/respostas-salvas?funcionalidade=CHECKLIST&referenciaId=" + id)).isEmpty();
    }
}

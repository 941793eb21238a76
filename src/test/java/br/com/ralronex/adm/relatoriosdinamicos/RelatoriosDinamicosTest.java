/*
 * Covers the internal reports listed by type and the progress of a report run. Reports are saved
 * in the report repository of the stub server. A run is started through a
 * DomainReportExecutorService that the test creates and wires itself. Its progress is then polled
 * through /api/files-progress until the status leaves EXECUTING. A report with a template file
 * ends as DONE with a file URL, and one without any file ends as ERROR.
 */
package br.com.ralronex.adm.relatoriosdinamicos;

import static org.assertj.core.api.Assertions.assertThat;

import br.com.ralronex.adm.Await;
import br.com.ralronex.adm.ProgramTest;
import br.com.ralronex.adm.relatoriosdinamicos.service.DomainReportExecutorService;
import br.com.ralronex.oxy.repository.dto.ReportDTO;
import br.com.ralronex.oxy.repository.dto.ReportProgressDTO;
import br.com.ralronex.oxy.repository.enumerable.ReportProgressStatus;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;

/**
 * Job 5: the internal reports of a type, and the progress of a run as /api/files-progress maps it
 * (runs are started as a caller of DomainReportExecutorService starts them).
 */
class RelatoriosDinamicosTest extends ProgramTest {

    /**
     * Wires the dependencies of a service the test creates with new rather than taking from the
     * context.
     */
    @Autowired
    private AutowireCapableBeanFactory beanFactory;

    /** The body a caller posts to run a report: one field per report parameter. */
    static class Filtro {
        /**
         * Matches the single "ano" parameter every saved report declares.
         */
        Integer ano = 2024;
    }

    @Test
    void listsTheReportsOfATypeAndShowsARunDoneWithItsFile() throws InterruptedException {
        // Only the first report has a .jrxml file. The second is saved under another type, so the
        // list filter has a row to exclude.
        UUID id = saveReport("Fornecedores", "TESTE_COMPRAS", List.of(Map.of("name", "fornecedores.jrxml")));
        saveReport("Veículos", "TESTE_FROTAS", List.of());

        // Only the report of type TESTE_COMPRAS is listed.
        ReportDTO[] compras = rest.getForObject("/api/configuracoes-gerais-relatorios/relatorios-internos?tipoRelatorio=TESTE_COMPRAS",
                ReportDTO[].class);
        assertThat(compras).extracting(ReportDTO::getName).containsExactly("Fornecedores");

        ReportProgressDTO done = awaitEnd(run(id));
        assertThat(done.getStatus()).isEqualTo(ReportProgressStatus.DONE);
        assertThat(done.getFileUrl()).isNotNull();
    }

    @Test
    void showsARunExecutingUntilItEndsInError() throws InterruptedException {
        // With no file to fill, this run is expected to end in ERROR.
        UUID semModelo = saveReport("Sem modelo", "TESTE_ERRO", List.of());

        ReportProgressDTO started = run(semModelo);
        // Progress is read right after the start and is still EXECUTING.
        assertThat(progress(started).getStatus()).isEqualTo(ReportProgressStatus.EXECUTING);

        assertThat(awaitEnd(started).getStatus()).isEqualTo(ReportProgressStatus.ERROR);
    }

    private UUID saveReport(String name, String tipo, List<Map<String, String>> files) {
        Map<String, Object> report = Map.of("name", name, "tipoRelatorio", tipo,
                "params", List.of(Map.of("name", "ano", "caption", "Ano", "inputType", "NUMBER")),
                "reportQuery", Map.of("id", UUID.randomUUID().toString(), "files", files));
        // The stub's report repository answers the saved report with its id as a string.
        return UUID.fromString((String) rest.postForObject(stubsUrl + "/report-repository-api/api/reports", report, Map.class).get("id"));
    }

    private ReportProgressDTO run(UUID report) {
        // A new service instance is made for every run, then autowired before use. Its type
        // argument is the filter class posted as the run's parameters.
        DomainReportExecutorService<Filtro> service = new DomainReportExecutorService<>();
        beanFactory.autowireBean(service);
        return service.asyncExecuteReport(new Filtro(), report);
    }

    private ReportProgressDTO progress(ReportProgressDTO run) {
        return rest.getForObject("/api/files-progress/" + run.getId(), ReportProgressDTO.class);
    }

    private ReportProgressDTO awaitEnd(ReportProgressDTO run) throws InterruptedException {
        // Polls the progress endpoint until the status is anything other than EXECUTING, and
        // answers that last reading.
        return Await.until(() -> progress(run), p -> p.getStatus() != ReportProgressStatus.EXECUTING);
    }
}

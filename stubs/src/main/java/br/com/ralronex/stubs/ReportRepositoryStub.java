package br.com.ralronex.stubs;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stands for the report repository (report-repository-api): the report definitions and the
 * progress of their runs, kept in memory. Definitions come in through POST /reports, a route of
 * this stub only, e.g. {"name", "tipoRelatorio", "params": [...], "reportQuery": {"id", "files":
 * [{"name", "fullPath"}]}}; the files of a report query are those its definitions list. The report
 * executor writes the progress of each run here.
 */
@RestController
@RequestMapping("/report-repository-api/api")
public class ReportRepositoryStub {

    private final Map<String, Map<String, Object>> reports = new ConcurrentHashMap<>();

    private final Map<String, Map<String, Object>> progresses = new ConcurrentHashMap<>();

    /**
     * Keeps a report definition and answers it with its id (a new one when it has none).
     */
    @PostMapping("/reports")
    public Map<String, Object> save(@RequestBody Map<String, Object> report) {
        report.putIfAbsent("id", UUID.randomUUID().toString());
        reports.put(report.get("id").toString(), report);
        return report;
    }

    @GetMapping("/reports/relatorios-internos")
    public List<Map<String, Object>> findByRelatorioInterno(@RequestParam("tipoRelatorio") String tipoRelatorio) {
        return reports.values().stream()
                .filter(report -> tipoRelatorio.equals(report.get("tipoRelatorio")))
                .collect(Collectors.toList());
    }

    @GetMapping("/reports/{id}")
    public ResponseEntity<Map<String, Object>> findOne(@PathVariable("id") String id) {
        return ResponseEntity.of(Optional.ofNullable(reports.get(id)));
    }

    @GetMapping("/report-queries/{id}/files")
    @SuppressWarnings("unchecked")
    public List<Object> findFilesByIdReportQuery(@PathVariable("id") String id) {
        return reports.values().stream()
                .map(report -> (Map<String, Object>) report.get("reportQuery"))
                .filter(query -> Objects.nonNull(query) && id.equals(String.valueOf(query.get("id"))))
                .flatMap(query -> ((List<Object>) query.getOrDefault("files", List.of())).stream())
                .distinct()
                .collect(Collectors.toList());
    }

    @GetMapping("/reports-progress/{id}")
    public ResponseEntity<Map<String, Object>> findProgress(@PathVariable("id") String id) {
        return ResponseEntity.of(Optional.ofNullable(progresses.get(id)));
    }

    /**
     * Keeps the progress of a run ({"id", "status", "fileUrl", "stackTrace"}), as the executor
     * writes it.
     */
    void saveProgress(Map<String, Object> progress) {
        progresses.put(progress.get("id").toString(), progress);
    }
}

package br.com.ralronex.stubs;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

/**
 * Stands for the report executor (report-executor-api), which renders reports. This plain stand-in
 * renders nothing: it records each run and starts its progress in the report repository as
 * EXECUTING; after stubs.report-executor.run-millis the run is finished and its progress gets the
 * file URL (GET /reports/runs/{id}, a route of this stub only, answers the recorded run), or, when
 * the run carries no file of its report query (a renderer has no template to fill), the stack
 * trace of that failure. The status is left EXECUTING; the caller tells the outcome from those
 * fields.
 */
@RestController
@RequestMapping("/report-executor-api/api/reports")
public class ReportExecutorStub {

    private final Map<String, Map<String, Object>> runs = new ConcurrentHashMap<>();

    private final ReportRepositoryStub repository;

    @Value("${stubs.report-executor.run-millis:1000}")
    private long runMillis;

    public ReportExecutorStub(ReportRepositoryStub repository) {
        this.repository = repository;
    }

    @PostMapping("/async-execute")
    public Map<String, Object> asyncExecute(@RequestBody Map<String, Object> report) {
        String id = UUID.randomUUID().toString();
        String fileUrl = ServletUriComponentsBuilder.fromCurrentRequestUri().replacePath("/report-executor-api/api/reports/runs/" + id)
                .toUriString();
        runs.put(id, report);
        Map<String, Object> progress = new ConcurrentHashMap<>(Map.of("id", id, "status", "EXECUTING"));
        repository.saveProgress(progress);
        CompletableFuture.runAsync(() -> finish(report, progress, fileUrl),
                CompletableFuture.delayedExecutor(runMillis, TimeUnit.MILLISECONDS));
        return Map.copyOf(progress);
    }

    @GetMapping("/runs/{id}")
    public ResponseEntity<Map<String, Object>> findRun(@PathVariable("id") String id) {
        return ResponseEntity.of(Optional.ofNullable(runs.get(id)));
    }

    private void finish(Map<String, Object> report, Map<String, Object> progress, String fileUrl) {
        if (!(report.get("arquivos") instanceof List<?> arquivos) || arquivos.isEmpty()) {
            StringWriter stackTrace = new StringWriter();
            new IllegalStateException("O relatório " + report.get("name") + " não tem arquivo de modelo")
                    .printStackTrace(new PrintWriter(stackTrace));
            progress.put("stackTrace", stackTrace.toString());
        } else {
            progress.put("fileUrl", fileUrl);
        }
    }
}

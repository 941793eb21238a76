/*
 * Follows a progress record through ProgressService (initialize, progress, then finish or fail)
 * and checks both the /api/async-progress listing and the messages the painel stub received.
 * listed reads the listing for one progress id; notices pulls the status out of each stub message
 * that mentions the id. The first test sees STARTING, PROGRESS and SUCCEED on the public topic and
 * only SUCCEED on a page topic named from the Referer. The second checks that progress moves
 * STARTING to PROGRESS, that a failed record is not listed, and that an update to a finished
 * record is neither published nor listed.
 */
package br.com.ralronex.adm.service;

import static org.assertj.core.api.Assertions.assertThat;

import br.com.ralronex.adm.Await;
import br.com.ralronex.adm.ProgramTest;
import br.com.ralronex.adm.domain.dto.ProgressDTO;
import br.com.ralronex.adm.domain.dto.ProgressDTO.ProgressStatus;
import br.com.ralronex.core.web.request.ContextHolder;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Job 4: progress fed through ProgressService, listed by /api/async-progress while it runs and
 * noticed to the painel; then the status changes it rests on.
 */
class ProgressServiceTest extends ProgramTest {

    @Autowired
    private ProgressService progressService;

    /**
     * Keeps the Referer set in the first test from reaching later tests.
     */
    @AfterEach
    void clearContext() {
        ContextHolder.clear();
    }

    @Test
    void listsARunningProgressNoticesThePainelAndDeletesIt() throws InterruptedException {
        // The Referer names the page topic: the final status is published to "async-page-updated-"
        // plus this value, as asserted below.
        ContextHolder.setKeyValue("Referer", "progress-page");
        ProgressDTO dto = progressService.initialize("Importação", "início");
        // Polls until the new progress is listed; its first status is STARTING.
        assertThat(Await.until(() -> listed(dto), s -> !s.isEmpty())).containsExactly("STARTING");

        progressService.progress(dto, "metade");
        assertThat(Await.until(() -> listed(dto), s -> s.contains("PROGRESS"))).containsExactly("PROGRESS");
        progressService.finish(dto);

        // The public topic gets one message per step, three in order, while the page topic only
        // gets the final SUCCEED.
        assertThat(Await.until(() -> notices(progressService.getPublicTopic(), dto), n -> n.size() == 3))
                .containsExactly("STARTING", "PROGRESS", "SUCCEED");
        assertThat(Await.until(() -> notices("async-page-updated-progress-page", dto), n -> !n.isEmpty())).containsExactly("SUCCEED");

        // The listing is read once, without polling, so the entry must be gone as soon as the
        // delete returns.
        rest.delete("/api/async-progress/" + dto.getId());
        assertThat(listed(dto)).isEmpty();
    }

    @Test
    void promotesStartingToProgressAndStoresOnlyRunningProgresses() throws InterruptedException {
        ProgressDTO started = progressService.initialize("Cálculo", null);
        // progress without a message still moves a STARTING record to PROGRESS, changing the dto
        // that was passed in.
        progressService.progress(started);
        assertThat(started.getStatus()).isEqualTo(ProgressStatus.PROGRESS);

        ProgressDTO failed = new ProgressDTO();
        // A new dto failed without initialize still publishes FAILED, but it does not appear in
        // the listing.
        progressService.fail(failed);
        assertThat(Await.until(() -> notices(progressService.getPublicTopic(), failed), n -> !n.isEmpty())).containsExactly("FAILED");
        assertThat(listed(failed)).isEmpty();

        // An update of a finished progress is neither published nor stored.
        ProgressDTO done = new ProgressDTO();
        done.setStatus(ProgressStatus.SUCCEED);
        progressService.progress(done, "depois do fim");
        assertThat(done.getStatus()).isEqualTo(ProgressStatus.SUCCEED);
        // Allows a late publish time to arrive, since an empty result cannot be polled for.
        Thread.sleep(300);
        assertThat(notices(progressService.getPublicTopic(), done)).isEmpty();
        assertThat(listed(done)).isEmpty();
        // Removes the record this test left running.
        rest.delete("/api/async-progress/" + started.getId());
    }

    /** The statuses /api/async-progress lists for this progress. */
    private List<String> listed(ProgressDTO dto) {
        // Compares ids as strings, because the JSON map holds the id as a string.
        return Arrays.stream(rest.getForObject("/api/async-progress", Map[].class))
                .filter(p -> dto.getId().toString().equals(p.get("id")))
                .map(p -> (String) p.get("status")).collect(Collectors.toList());
    }

    /** The statuses of this progress in the messages the painel stub received on the topic. */
    private List<String> notices(String topic, ProgressDTO dto) {
        // The regex keeps only the status value of each JSON payload. The greedy prefix picks the
        // last "status" field, and a payload with no such field passes through unchanged.
        return Arrays.stream(rest.getForObject(stubsUrl + "/painel-api/api/websocket/messages?topic={t}", Map[].class, topic))
                .map(m -> (String) m.get("payload"))
                .filter(payload -> payload.contains(dto.getId().toString()))
                .map(payload -> payload.replaceAll(".*\"status\":\"(\\w+)\".*", "$1")).collect(Collectors.toList());
    }
}

/*
 * Tracks long-running tasks for the logged-in user. initialize creates a ProgressDTO, progress
 * updates it, and finish or fail close it; each of these goes through publish. publish pushes the
 * DTO to a per-user websocket topic. It also keeps running DTOs in Redis under a per-user
 * category, so retrieveProgresses can list them later. When Redis is disabled, publish returns at
 * once and delete announces nothing.
 */
package br.com.ralronex.adm.service;

import br.com.ralronex.adm.domain.dto.ProgressDTO;
import br.com.ralronex.adm.utils.SecurityUtils;

import java.util.HashSet;
import java.util.Set;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Slf4j
@Service
@RequiredArgsConstructor
public class ProgressService {

    private static final String PROGRESS_DTO = "progress-dto";

    private final NotificationWebSocketService notificationWebSocketService;
    private final RedisService redisService;

    public ProgressDTO initialize(final String title, final String message) {
        log.debug("Iniciando progresso {} - {}", title, message);

        final ProgressDTO dto = new ProgressDTO();

        dto.setTitle(title);
        dto.setMessage(message);

        this.publish(dto);

        return dto;
    }

    /**
     * Category handed to RedisService, for example "progress-dto-7" for user id 7. RedisService
     * then prefixes it with tenant and module, so each user's entries stay apart.
     */
    public String getTopic() {
        return this.redisService.isEnabled() ? String.format("%s-%s", PROGRESS_DTO, SecurityUtils.getIdUsuarioLogado()) : "";
    }

    /**
     * Full Redis key built from category "progress-dto" and the user id, used as the websocket
     * topic. It differs from getTopic, which is only a category.
     */
    public String getPublicTopic() {
        return this.redisService.isEnabled() ? this.redisService.getKey(PROGRESS_DTO, SecurityUtils.getIdUsuarioLogado()) : "";
    }

    private void publish(final ProgressDTO dto) {
        if (!this.redisService.isEnabled()) {
            return;
        }

        log.debug("Publicando progresso {}", dto);
        // Errors from the websocket or Redis are only logged, so a failed publish never interrupts
        // the tracked task.
        try {
            this.notificationWebSocketService.publish(this.getPublicTopic(), dto);

            if (ProgressDTO.ProgressStatus.SUCCEED.equals(dto.getStatus())) {
                this.notificationWebSocketService.notifyPageShouldUpdate(dto);
            }

            // Only running progresses are stored, with the default one-hour expiry; a finished one
            // is removed, so it is not listed again.
            if (dto.isRunning()) {
                this.redisService.publish(this.getTopic(), dto.getId().toString(), dto);
            } else {
                this.redisService.delete(this.getTopic(), dto.getId().toString());
            }

        } catch (final Exception e) {
            log.warn("Falha ao publicar mensagem ", e);
        }
    }

    public Set<ProgressDTO> retrieveProgresses() {
        log.debug("Obtendo progressos para o usuário atual");

        // Reads every value under this user's category. Copying into a HashSet drops entries that
        // are equal by ProgressDTO.equals.
        return new HashSet<>(this.redisService.<ProgressDTO>retrieveAllValues(this.getTopic()).values());
    }

    /**
     * messageId must be the id string the progress was stored under. The removal topic is the
     * public topic with "-progress-removed" appended.
     */
    public void delete(final String messageId) {
        final boolean exists = this.redisService.delete(this.getTopic(), messageId);
        // The delete call returns false when nothing was removed or Redis is disabled, and then
        // nothing is announced.
        if (exists) {
            this.notificationWebSocketService.publish(String.format("%s-progress-removed", this.getPublicTopic()), messageId);
        }
    }

    public void progress(final ProgressDTO dto) {
        log.debug("Registrando progresso {}", dto);

        // STARTING is promoted on the first update, so the next check publishes it.
        if (ProgressDTO.ProgressStatus.STARTING.equals(dto.getStatus())) {
            dto.setStatus(ProgressDTO.ProgressStatus.PROGRESS);
        }

        // Any other status, such as SUCCEED or FAILED, is silently ignored here; finish and fail
        // publish those.
        if (ProgressDTO.ProgressStatus.PROGRESS.equals(dto.getStatus())) {
            this.publish(dto);
        }
    }

    public void progress(final ProgressDTO dto, final String message) {
        dto.setMessage(message);
        this.progress(dto);
    }

    public void finish(final ProgressDTO dto) {
        dto.setStatus(ProgressDTO.ProgressStatus.SUCCEED);
        this.publish(dto);
    }

    public void fail(final ProgressDTO dto) {
        dto.setStatus(ProgressDTO.ProgressStatus.FAILED);
        this.publish(dto);
    }

}

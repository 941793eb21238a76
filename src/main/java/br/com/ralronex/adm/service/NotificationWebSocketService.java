/*
 * Sends messages to browser WebSocket topics through an optional Feign client; when no client bean
 * exists, every public method returns without doing anything. publish captures the caller's
 * AsyncContext, then on a shared cached thread pool restores it, serialises the message to JSON
 * and sends it, logging failures instead of throwing them. notifyPageShouldUpdate and
 * asyncNotification build the topic from the current request's Referer and session headers and
 * hand off to publish.
 */
package br.com.ralronex.adm.service;

import br.com.ralronex.adm.domain.dto.AsyncNotification;
import br.com.ralronex.client.painel.feign.NotificationWebSocketFeign;
import br.com.ralronex.core.web.request.ContextHolder;
import br.com.ralronex.lib.painel.dto.WebSocketMessage;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.springframework.http.HttpHeaders;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
@Slf4j
public class NotificationWebSocketService {

    /**
     * Static, so every instance shares it; a cached pool creates threads as needed and reuses idle
     * ones.
     */
    protected static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final String ELO_SESSION_ID = "Elo-Session-Id";

    private final Optional<NotificationWebSocketFeign> notificationWebSocketFeign;
    private final ObjectMapper mapper;

    public <T> void publish(String topic, T message) {
        if (notificationWebSocketFeign.isEmpty()) {
            return;
        }
        // Captured on the caller's thread because the worker thread has none of its thread-bound
        // state; restoring it there lets code on the worker see the caller's headers, tenant and
        // security context.
        var context = AsyncContext.getContext();
        EXECUTOR.execute(() -> {
            context.restoreContext();
            try {
                notificationWebSocketFeign.get().webSocketMessage(WebSocketMessage.builder()
                        .topic(topic)
                        .payload(mapper.writeValueAsString(message))
                        .build());
            } catch (Exception e) {
                // Serialisation and send errors stay on the worker thread, because the caller has
                // already returned.
                log.error("Falha ao publicar no socket Topic {} Mensagem {}", topic, message, e);
            }

        });
    }

    public void notifyPageShouldUpdate(Object... args) {
        if (notificationWebSocketFeign.isEmpty()) {
            return;
        }
        // firstNonBlank with a single value returns null for a blank or missing Referer, so the
        // null check covers blank headers too; for example Referer "pedido-123" gives the topic
        // "async-page-updated-pedido-123".
        var id = StringUtils.firstNonBlank(ContextHolder.getHeaderValueStr(HttpHeaders.REFERER));
        if (Objects.isNull(id)) {
            log.error("Não foi possível identificar a página que deve ser atualizada");
            return;
        }
        // The varargs array is serialised as a JSON array payload.
        publish(String.format("async-page-updated-%s", id), args);
    }

    public void asyncNotification(AsyncNotification notification) {
        if (notificationWebSocketFeign.isEmpty()) {
            return;
        }
        var sessionId = ContextHolder.getHeaderValueStr(ELO_SESSION_ID);
        if (StringUtils.isBlank(sessionId)) {
            log.warn("Não foi possível identificar o sessionId");
            return;
        }
        publish(String.format("async-notification-%s", sessionId), notification);
    }


}

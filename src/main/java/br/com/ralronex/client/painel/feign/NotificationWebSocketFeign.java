package br.com.ralronex.client.painel.feign;

import br.com.ralronex.lib.painel.dto.WebSocketMessage;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Sends a message to the painel, which pushes it to the browsers listening on its topic. The base
 * URL is the ralronex.clients.painel.url property.
 */
@FeignClient(name = "notification-websocket", url = "${ralronex.clients.painel.url:http://localhost:8089}/painel-api/api/websocket")
public interface NotificationWebSocketFeign {

    @PostMapping("/message")
    void webSocketMessage(@RequestBody WebSocketMessage message);
}

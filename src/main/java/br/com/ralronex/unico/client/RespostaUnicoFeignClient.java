package br.com.ralronex.unico.client;

import br.com.ralronex.unico.client.dto.RespostaUnicoDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The unico service's check of dynamic answers against their campos' rules. A rejected answer comes
 * back as an error status, which Feign throws. The base URL is the ralronex.clients.unico.url
 * property.
 */
@FeignClient(name = "resposta-unico", url = "${ralronex.clients.unico.url:http://localhost:8089}/unico-api/api/respostas")
public interface RespostaUnicoFeignClient {

    @PostMapping("/validar")
    void validar(@RequestBody List<RespostaUnicoDTO> respostas);
}

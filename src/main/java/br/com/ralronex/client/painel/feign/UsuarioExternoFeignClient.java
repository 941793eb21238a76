/*
 * Declares an OpenFeign client that creates external users by posting to the painel API's
 * usuarios-externos endpoint.
 */
package br.com.ralronex.client.painel.feign;

import br.com.ralronex.console.dto.UsuarioDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "usuario-externo", url = "${eureka-host:http://localhost:4200}/painel-api/api/usuarios-externos")
public interface UsuarioExternoFeignClient {

    /**
     * The user is posted as JSON to the base path, and the response is read back as a UsuarioDTO.
     */
    @PostMapping
    public UsuarioDTO create(@RequestBody final UsuarioDTO usuario);
}

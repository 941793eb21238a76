/*
 * Adds an endpoint to the answer resource base that saves a list of dynamic-campo answers for one
 * request. The path shares the /api/solicitacoes prefix with the other request resources.
 */
package br.com.ralronex.example.resource;

import br.com.ralronex.adm.unico.enums.FuncionalidadeCampo;
import br.com.ralronex.adm.unico.resource.RespostaEntityResource;
import br.com.ralronex.example.domain.RespostaSolicitacao;
import br.com.ralronex.example.service.RespostaSolicitacaoService;

import java.util.List;
import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/solicitacoes")
@RequiredArgsConstructor
public class RespostaSolicitacaoResource extends RespostaEntityResource<RespostaSolicitacao, UUID, Long> {

    private final RespostaSolicitacaoService respostaSolicitacaoService;

    @PostMapping("/{id}/respostas")
    public ResponseEntity<List<RespostaSolicitacao>> salvarRespostas(@PathVariable("id") Long id,
            @RequestParam("funcionalidade") FuncionalidadeCampo funcionalidade, @RequestBody List<RespostaSolicitacao> respostas) {
        // Spring converts the funcionalidade parameter to FuncionalidadeCampo by constant name, so
        // an unknown name is rejected before the service runs; the service validates, links and
        // saves the answers.
        return ResponseEntity.ok(respostaSolicitacaoService.salvar(id, funcionalidade, respostas));
    }
}

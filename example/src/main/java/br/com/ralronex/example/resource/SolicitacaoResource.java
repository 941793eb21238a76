/*
 * REST resource for requests. Plain CRUD comes from CrudResource, with create sent to
 * SolicitacaoService.criar so a process starts, plus endpoints to add items, list dependent
 * records, read and save parameters, and store a monthly emission. The parameter and emission
 * endpoints take the entidade from EntidadeLogadaService, never from the request, and each call
 * goes straight to one service.
 */
package br.com.ralronex.example.resource;

import br.com.ralronex.adm.domain.dto.EntityRelationDTO;
import br.com.ralronex.adm.modelodados.domain.ModeloDadosEmissaoMensal;
import br.com.ralronex.adm.resource.AutocompleteResource;
import br.com.ralronex.adm.service.EntidadeLogadaService;
import br.com.ralronex.core.resource.support.CrudResource;
import br.com.ralronex.example.domain.ParametroSolicitacao;
import br.com.ralronex.example.domain.Solicitacao;
import br.com.ralronex.example.domain.SolicitacaoItem;
import br.com.ralronex.example.service.ParametroSolicitacaoService;
import br.com.ralronex.example.service.SolicitacaoDependenciaService;
import br.com.ralronex.example.service.SolicitacaoEmissaoMensalService;
import br.com.ralronex.example.service.SolicitacaoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The requests, with their autocomplete, their dependencies, the parameters of the entidade of the
 * request and the monthly emission.
 */
@RestController
@RequestMapping("/api/solicitacoes")
public class SolicitacaoResource extends CrudResource<Solicitacao, Long> implements AutocompleteResource<Solicitacao> {

    @Autowired
    private SolicitacaoDependenciaService dependenciaService;

    @Autowired
    private ParametroSolicitacaoService parametroService;

    @Autowired
    private SolicitacaoEmissaoMensalService emissaoMensalService;

    /**
     * Source of the logged-in entidade for the parameter and emission endpoints.
     */
    @Autowired
    private EntidadeLogadaService entidadeLogadaService;

    @Override
    public SolicitacaoService getService() {
        // Assumes the service the base resource holds is a SolicitacaoService; any other service
        // makes this cast throw ClassCastException.
        return (SolicitacaoService) super.getService();
    }

    /**
     * Saves the request and starts its process.
     */
    @Override
    @PostMapping
    public ResponseEntity<Solicitacao> create(@RequestBody Solicitacao solicitacao) {
        // Answers 201 Created with the entity returned after saving and starting the process, so
        // the body already carries the process fields.
        return ResponseEntity.status(HttpStatus.CREATED).body(getService().criar(solicitacao));
    }

    @PostMapping("/{id}/itens")
    public ResponseEntity<SolicitacaoItem> adicionarItem(@PathVariable("id") Long id, @RequestBody SolicitacaoItem item) {
        // The JSON item carries no solicitacao, so the service links it to the request with this
        // path id.
        return ResponseEntity.ok(getService().adicionarItem(id, item));
    }

    @GetMapping("/{id}/dependencias")
    public ResponseEntity<List<EntityRelationDTO>> getDependencias(@PathVariable("id") Long id) {
        return ResponseEntity.ok(dependenciaService.getDependencies(id));
    }

    @GetMapping("/parametros")
    public ResponseEntity<List<ParametroSolicitacao>> getParametros(@RequestParam("exercicio") Long exercicio) {
        // Uses the logged-in entidade, so a caller reads only its own entidade's parameters for
        // the given exercicio.
        return ResponseEntity.ok(parametroService.findAllOrDefaults(entidadeLogadaService.getEntidadeLogada(), exercicio));
    }

    @PutMapping("/parametros")
    public ResponseEntity<List<ParametroSolicitacao>> salvarParametros(@RequestParam("exercicio") Long exercicio,
            @RequestBody List<ParametroSolicitacao> parametros) {
        // Saves for the logged-in entidade and exercicio, whatever entidade the posted rows carry.
        return ResponseEntity.ok(parametroService.saveAll(parametros, entidadeLogadaService.getEntidadeLogada(), exercicio));
    }

    /**
     * Stores the month's emission (one line per record) and answers the stored record.
     */
    @PostMapping("/emissao-mensal")
    public ResponseEntity<ModeloDadosEmissaoMensal> gerarEmissaoMensal(@RequestParam("identificador") String identificador,
            @RequestParam("mes") Long mes, @RequestParam("ano") Long ano, @RequestBody List<String> emissao) {
        // Read once, so the emission is stored and then looked up under the same entidade.
        Long entidade = entidadeLogadaService.getEntidadeLogada();
        emissaoMensalService.gerarModeloDadosEmissaoMensal(identificador, entidade, mes, ano, emissao);
        // The lookup returns an Optional, so ResponseEntity.of answers 404 when nothing is found
        // for these keys and 200 with the record otherwise.
        return ResponseEntity.of(emissaoMensalService.getRepository().findByIdentificadorAndEntidadeAndMesAndAno(identificador, entidade, mes, ano));
    }
}

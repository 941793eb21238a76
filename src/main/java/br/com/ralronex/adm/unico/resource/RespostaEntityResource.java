/*
 * Generic REST endpoints for answers attached to a referenced record of type E. Concrete
 * subclasses bind the types, so the matching RespostaEntityService is injected. Validation and
 * empty forms go through AbstractRespostaService with the logged entity's id. Reading stored
 * answers goes through RespostaEntityService, which resolves the logged entity itself.
 */
package br.com.ralronex.adm.unico.resource;

import br.com.ralronex.adm.service.EntidadeLogadaService;
import br.com.ralronex.adm.unico.domain.Resposta;
import br.com.ralronex.adm.unico.domain.RespostaEntity;
import br.com.ralronex.adm.unico.dto.GrupoRespostasDTO;
import br.com.ralronex.adm.unico.enums.FuncionalidadeCampo;
import br.com.ralronex.adm.unico.service.AbstractRespostaService;
import br.com.ralronex.adm.unico.service.RespostaEntityService;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

public abstract class RespostaEntityResource<T extends RespostaEntity<I, E>, I, E extends Serializable> {

    /**
     * Spring resolves this field by its generic type, so each subclass needs a matching
     * RespostaEntityService bean.
     */
    @Autowired
    private RespostaEntityService<T, I, E> service;
    @Autowired
    private AbstractRespostaService respostaService;
    @Autowired
    private EntidadeLogadaService entidadeService;

    /**
     * Submitted answers are laid over the logged entity's configured fields and sent for
     * validation; the response is an empty 200.
     */
    @PostMapping(path = "/validar-respostas")
    public ResponseEntity<Void> validarRespostas(@RequestBody List<Resposta> respostas, @RequestParam("funcionalidade") final FuncionalidadeCampo funcionalidadeCampo) {
        respostaService.validarRespostas(respostas, funcionalidadeCampo, entidadeService.getEntidadeLogada());
        return ResponseEntity.ok().build();
    }

    @GetMapping(path = "/respostas-agrupadas")
    public ResponseEntity<List<GrupoRespostasDTO>> getRespostasAgrupadas(@RequestParam("funcionalidade") final FuncionalidadeCampo funcionalidade, @RequestParam(value = "referenciaId", required = false) final E referenciaId) {

        // With no referenciaId there is no record to read, so the groups are built from the active
        // field configuration alone.
        if (Objects.isNull(referenciaId)) {
            return ResponseEntity.ok(respostaService.getRespostasAgrupadasVaziasByFuncionalidadeAndEntidade(
                    funcionalidade,
                    entidadeService.getEntidadeLogada()
            ));
        }

        // Otherwise every active field is returned, answered or not, grouped and ordered by group
        // id.
        return ResponseEntity.ok(service.getRespostasAgrupadasByReferenciaId(funcionalidade, referenciaId));
    }

    @GetMapping(path = "/respostas-salvas")
    public ResponseEntity<List<GrupoRespostasDTO>> getRespostasSalvasFromEntity(@RequestParam("funcionalidade") final FuncionalidadeCampo funcionalidade, @RequestParam("referenciaId") final E referenciaId) {
        return ResponseEntity.ok(service.getRespostasSalvasFromEntity(funcionalidade, referenciaId));
    }

}

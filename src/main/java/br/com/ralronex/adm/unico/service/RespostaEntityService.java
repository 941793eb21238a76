/*
 * Reads the stored answers of a referenced record for the logged entity and reshapes the flat
 * per-field rows from RespostaEntityRepository into groups ordered by group id. Subclasses bind
 * the entity types and can reach the repository and the entity service through the protected
 * getters.
 */
package br.com.ralronex.adm.unico.service;

import br.com.ralronex.adm.service.EntidadeLogadaService;
import br.com.ralronex.adm.unico.domain.RespostaEntity;
import br.com.ralronex.adm.unico.dto.GrupoRespostasDTO;
import br.com.ralronex.adm.unico.dto.RespostaDTO;
import br.com.ralronex.adm.unico.enums.FuncionalidadeCampo;
import br.com.ralronex.adm.unico.repository.RespostaEntityRepository;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Transactional(readOnly = true)
public abstract class RespostaEntityService<T extends RespostaEntity<I, E>, I, E extends Serializable> {

    @Autowired
    private RespostaEntityRepository<T, I, E> repository;
    @Autowired
    private EntidadeLogadaService entidadeService;

    /**
     * Groups rows by their GrupoCampo using its equals and hashCode; the grouping map has no
     * defined order, which is why the list is sorted. Rows from groups 3, 1, 3 give two groups
     * ordered 1 then 3, and no rows give an empty list.
     */
    private List<GrupoRespostasDTO> getGrupoRespostasDTOS(final List<RespostaDTO> todasRespostas) {
        List<GrupoRespostasDTO> respostasAgrupadas = new ArrayList<>();

        todasRespostas
                .stream()
                .collect(Collectors.groupingBy(RespostaDTO::getGrupoCampo))
                .forEach((grupoCampo, respostaDTOS) -> respostasAgrupadas.add(GrupoRespostasDTO.from(grupoCampo, respostaDTOS)));

        respostasAgrupadas.sort(Comparator.comparing(GrupoRespostasDTO::getId));

        return respostasAgrupadas;
    }

    public List<GrupoRespostasDTO> getRespostasAgrupadasByReferenciaId(final FuncionalidadeCampo funcionalidade, final E referenciaId) {
        // The result includes unanswered fields, which carry a null answer from the left join.
        List<RespostaDTO> todasRespostas = repository.getRespostasFromEntity(funcionalidade, referenciaId, entidadeService.getEntidadeLogada());

        return getGrupoRespostasDTOS(todasRespostas);
    }

    public List<GrupoRespostasDTO> getRespostasSalvasFromEntity(final FuncionalidadeCampo funcionalidade, final E referenciaId) {
        // Only fields with saved answers are included, so a group without any saved answer does
        // not appear.
        List<RespostaDTO> todasRespostas = repository.getRespostasSalvasFromEntity(funcionalidade, referenciaId, entidadeService.getEntidadeLogada());

        return getGrupoRespostasDTOS(todasRespostas);
    }

    protected RespostaEntityRepository<T, I, E> getRepository() {
        return repository;
    }

    protected EntidadeLogadaService getEntidadeService() {
        return entidadeService;
    }

}

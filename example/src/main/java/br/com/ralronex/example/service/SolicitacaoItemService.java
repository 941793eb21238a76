/*
 * Registers SolicitacaoItem as a child of Solicitacao for the dependency lookup and deletion,
 * giving ChildRelationService the repository and the field path to the parent id.
 */
package br.com.ralronex.example.service;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.adm.service.ChildRelationService;
import br.com.ralronex.example.domain.Solicitacao;
import br.com.ralronex.example.domain.SolicitacaoItem;
import br.com.ralronex.example.repository.SolicitacaoItemRepository;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class SolicitacaoItemService implements ChildRelationService<Solicitacao, Long, SolicitacaoItem, Long> {

    private final SolicitacaoItemRepository repository;

    @Override
    public RsqlRepository<SolicitacaoItem, Long> getRepository() {
        return repository;
    }

    @Override
    public String getParentIdFieldName() {
        // Property path from SolicitacaoItem to its request's id; it must follow the solicitacao
        // field's name, or lookups by parent break.
        return "solicitacao.id";
    }
}

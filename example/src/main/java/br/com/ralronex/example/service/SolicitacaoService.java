/*
 * CRUD service for requests. Creating saves and then starts the process, updating is allowed only
 * while the process permits it and keeps the stored process fields, and deleting removes dependent
 * records first. Items are added through SolicitacaoItemService's repository after being linked to
 * the loaded request.
 */
package br.com.ralronex.example.service;

import br.com.ralronex.adm.arquivo.service.DomainEntityService;
import br.com.ralronex.adm.service.EntidadeLogadaService;
import br.com.ralronex.adm.service.SliceService;
import br.com.ralronex.core.service.support.CrudService;
import br.com.ralronex.example.domain.Solicitacao;
import br.com.ralronex.example.domain.SolicitacaoItem;
import br.com.ralronex.example.repository.SolicitacaoRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Slice;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SolicitacaoService extends CrudService<Solicitacao, Long>
        implements SliceService<Solicitacao>, DomainEntityService<Solicitacao, Long> {

    @Autowired
    private SolicitacaoWorkflowService workflowService;

    @Autowired
    private SolicitacaoDependenciaService dependenciaService;

    @Autowired
    private SolicitacaoItemService itemService;

    @Autowired
    private EntidadeLogadaService entidadeLogadaService;

    @Override
    public SolicitacaoRepository getRepository() {
        return (SolicitacaoRepository) super.getRepository();
    }

    @Override
    public Slice<Solicitacao> findSliceByRsql(String search, Pageable pageable) {
        // Delegates to the repository's RSQL slice query, which fetches a page without a total
        // count.
        return getRepository().findSliceByRsql(search, pageable);
    }

    @Override
    public Solicitacao findByDomainEntityId(Long id) {
        // The file services find the owning request by its id through this.
        return findOne(id);
    }

    /**
     * Saves a new request and starts its process for the entidade of the request.
     */
    @Transactional
    public Solicitacao criar(Solicitacao solicitacao) {
        // Saving comes first, so the process is started for a request that already has its
        // sequence id.
        return workflowService.createProcess(save(solicitacao), entidadeLogadaService.getEntidadeLogada());
    }

    /**
     * Allowed only while the stored request's process is in Digitação; its process fields stay as
     * stored.
     */
    @Override
    @Transactional
    public Solicitacao update(Long id, Solicitacao solicitacao) {
        Solicitacao atual = findOne(id);
        // Checks against the stored row, not the incoming one, so a client cannot pass this check
        // by sending its own status.
        workflowService.validarSePermiteAlterar(atual);
        // Forcing the path id makes save update that row, whatever id the body held.
        solicitacao.setId(id);
        solicitacao.setWorkflowId(atual.getWorkflowId());
        solicitacao.setWorkflowStatus(atual.getWorkflowStatus());
        return save(solicitacao);
    }

    /**
     * Deletes the records that depend on the request first; refused when one of them restricts it.
     */
    @Override
    @Transactional
    public void delete(Long id) {
        // Dependent records go first, so the request row is no longer referenced when super.delete
        // runs in the same transaction.
        dependenciaService.deleteDependencies(id);
        super.delete(id);
    }

    @Transactional
    public SolicitacaoItem adicionarItem(Long id, SolicitacaoItem item) {
        // findOne loads the request, and its result becomes the item's required solicitacao.
        item.setSolicitacao(findOne(id));
        return itemService.getRepository().save(item);
    }
}

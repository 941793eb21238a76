/*
 * Workflow service for Solicitacao. It passes the process client to WorkflowService, gives it the
 * request repository, and supplies the text used when a request may not be changed.
 */
package br.com.ralronex.example.service;

import br.com.ralronex.adm.workflow.WorkflowService;
import br.com.ralronex.example.domain.Solicitacao;
import br.com.ralronex.example.repository.SolicitacaoRepository;
import br.com.ralronex.oxy.processosdigitais.client.ProcessClient;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Service;

@Service
public class SolicitacaoWorkflowService extends WorkflowService<Solicitacao, Long> {

    private final SolicitacaoRepository repository;

    public SolicitacaoWorkflowService(ProcessClient processClient, SolicitacaoRepository repository) {
        // The process client goes to WorkflowService, which makes the calls to the process engine.
        super(processClient);
        this.repository = repository;
    }

    @Override
    protected JpaRepository<Solicitacao, Long> getRepository() {
        return repository;
    }

    @Override
    public String getErrorMessage(Solicitacao entity) {
        // Example: numero "123" with status "Concluída" gives "A solicitação 123 está na situação
        // Concluída e não pode ser alterada"; a null status is printed as "null".
        return String.format("A solicitação %s está na situação %s e não pode ser alterada", entity.getNumero(), entity.getWorkflowStatus());
    }
}

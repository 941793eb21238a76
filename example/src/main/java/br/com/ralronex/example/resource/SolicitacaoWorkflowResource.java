/*
 * Endpoint the process engine calls with a request's new status; WorkflowResource does the work
 * and gets only the repository it loads and saves Solicitacao through from here.
 */
package br.com.ralronex.example.resource;

import br.com.ralronex.adm.workflow.WorkflowResource;
import br.com.ralronex.example.domain.Solicitacao;
import br.com.ralronex.example.repository.SolicitacaoRepository;

import lombok.RequiredArgsConstructor;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Where the process engine posts the new status of a request's process.
 */
@RestController
@RequestMapping("/api/solicitacoes")
@RequiredArgsConstructor
public class SolicitacaoWorkflowResource extends WorkflowResource<Solicitacao, Long> {

    private final SolicitacaoRepository repository;

    @Override
    protected JpaRepository<Solicitacao, Long> getRepository() {
        // Supplies the repository WorkflowResource uses to find and store the request whose status
        // arrives.
        return repository;
    }
}

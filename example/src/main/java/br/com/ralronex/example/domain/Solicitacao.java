/*
 * Audited JPA entity for the example's request. Its id comes from a named sequence, numero is the
 * code shown to users, and workflowId and workflowStatus record the request's process.
 * SolicitacaoService creates it and starts the process through SolicitacaoWorkflowService, while
 * SolicitacaoWorkflowResource stores later status changes. SolicitacaoItem, SolicitacaoArquivo and
 * RespostaSolicitacao point back to it through solicitacao_id.
 */
package br.com.ralronex.example.domain;

import br.com.ralronex.adm.arquivo.domain.DomainEntity;
import br.com.ralronex.adm.domain.support.AuditInfo;
import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.domain.support.Auditable;
import br.com.ralronex.adm.workflow.WorkflowEntity;
import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.core.domain.support.EloEntity;
import br.com.ralronex.core.json.EloFilterable;
import br.com.ralronex.core.metamodel.annotation.Caption;

import java.util.UUID;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotBlank;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;
import org.hibernate.validator.constraints.Length;

/**
 * The example's record: a request that has files, goes through a process of the process engine,
 * has items that depend on it and answers to dynamic campos.
 */
@Entity
@Audited
@Table(name = "solicitacao")
@EntityListeners(AuditListener.class)
@Getter
@Setter
@EqualsAndHashCode(of = "id")
public class Solicitacao implements DomainEntity<Long>, WorkflowEntity<Long>, EloEntity<Long>, EloFilterable, Auditable {

    private static final long serialVersionUID = 1L;

    /**
     * Key of the process definition every request starts in the process engine.
     */
    public static final String WORKFLOW_KEY = "solicitacao";

    @Id
    @Caption("Código")
    @EloSequence(sequenceName = "S_SOLICITACAO_ID", applyOnMerge = true)
    private Long id;

    /**
     * Required and at most 20 characters; getEntityCodigo exposes it, and
     * SolicitacaoWorkflowService puts it in its refusal message.
     */
    @NotBlank
    @Length(max = 20)
    @Caption("Número")
    private String numero;

    @Length(max = 250)
    @Caption("Descrição")
    private String descricao;

    /**
     * SolicitacaoService.update copies this and workflowStatus from the stored row, so a client's
     * values for them are ignored on update.
     */
    @Caption("Processo")
    private UUID workflowId;

    @Caption("Situação do processo")
    private String workflowStatus;

    /**
     * Marked NotAudited, so Envers keeps no history of these audit columns even though the rest of
     * the entity is versioned.
     */
    @Embedded
    @NotAudited
    @Caption("Auditoria")
    private AuditInfo audit;

    @Override
    public String getEntityCodigo() {
        // The request is identified to the adm base classes by its numero, not its numeric id.
        return numero;
    }

    @Override
    public String getWorkflowKey() {
        // Every request answers the same key, so all of them use the one process definition.
        return WORKFLOW_KEY;
    }
}

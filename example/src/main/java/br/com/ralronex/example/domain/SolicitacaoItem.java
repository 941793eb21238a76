/*
 * JPA entity for an item that belongs to one Solicitacao. SolicitacaoService.adicionarItem creates
 * it under a request, and SolicitacaoItemService exposes it to the dependency lookup as a child of
 * Solicitacao.
 */
package br.com.ralronex.example.domain;

import br.com.ralronex.adm.domain.support.ChildRelation;
import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.metamodel.annotation.Caption;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.hibernate.validator.constraints.Length;

/**
 * An item of a Solicitacao, a record that depends on it; an item marked restringeExclusao keeps
 * its Solicitacao from being deleted.
 */
@Entity
@Table(name = "solicitacaoitem")
@Getter
@Setter
@EqualsAndHashCode(of = "id")
public class SolicitacaoItem implements ChildRelation<Long> {

    private static final long serialVersionUID = 1L;

    @Id
    @Caption("Código")
    @EloSequence(sequenceName = "S_SOLICITACAOITEM_ID", applyOnMerge = true)
    private Long id;

    /**
     * Hidden from JSON yet required, so a client cannot set it; adicionarItem fills it from the
     * path id before saving, or validation fails.
     */
    @JsonIgnore
    @NotNull
    @ManyToOne
    @JoinColumn(name = "solicitacao_id")
    private Solicitacao solicitacao;

    @Length(max = 250)
    @Caption("Descrição")
    private String descricao;

    /**
     * Read and written in JSON, though ChildRelation leaves its getter out.
     */
    @JsonProperty
    @Convert(converter = BooleanToStringConverter.class)
    @Caption("Restringe exclusão")
    private Boolean restringeExclusao = Boolean.FALSE;

    @Override
    public String getChildIdentification() {
        // Returns descricao, which may be null because it is only length-limited.
        return descricao;
    }
}

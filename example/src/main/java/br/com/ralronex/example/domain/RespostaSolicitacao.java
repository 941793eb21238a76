/*
 * JPA entity storing a Solicitacao's answer to one dynamic campo; the answer's own fields come
 * from Resposta, and this class adds only the link to the request.
 */
package br.com.ralronex.example.domain;

import br.com.ralronex.adm.unico.domain.Resposta;
import br.com.ralronex.adm.unico.domain.RespostaEntity;
import br.com.ralronex.core.domain.support.EloEntity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.UUID;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The answer of a Solicitacao to one dynamic campo.
 */
@Entity
@Table(name = "respostasolicitacao")
public class RespostaSolicitacao extends Resposta implements RespostaEntity<UUID, Long> {

    private static final long serialVersionUID = 1L;

    /**
     * Not written to JSON, so an answer is serialized without its whole request;
     * RespostaSolicitacaoService sets it on the server side instead.
     */
    @JsonIgnore
    @ManyToOne
    @JoinColumn(name = "solicitacao_id")
    private Solicitacao referencia;

    @Override
    public EloEntity<Long> getReferencia() {
        return referencia;
    }

    @Override
    public void setReferencia(EloEntity<Long> referencia) {
        // Any EloEntity that is not a Solicitacao makes this cast throw ClassCastException.
        this.referencia = (Solicitacao) referencia;
    }
}

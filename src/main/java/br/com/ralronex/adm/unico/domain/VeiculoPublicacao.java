/*
 * JPA mapping of a publication-vehicle row in unico.veiculopublicacao, holding its operation code,
 * bidding details, life-cycle dates and many-to-one links to Entidade, TipoLicitacao, Pessoa,
 * TipoVeiculoPublicacao and LeiAto. Equality and hash code use only id, and toString shows only id
 * and descricao, so none of them reads the associations. The Envers annotations on the
 * TipoLicitacao, TipoVeiculoPublicacao and LeiAto links tell auditing to store only the foreign
 * key for those targets, without needing audit tables of their own.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.domain.converter.BooleanToStringConverter;
import br.com.ralronex.core.metamodel.annotation.MetaModelIgnore;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.NotFound;
import org.hibernate.annotations.NotFoundAction;
import org.hibernate.envers.Audited;
import org.hibernate.envers.RelationTargetAuditMode;

/**
 * Representa um veículo de publicação do módulo Unico.
 *
 */
@Entity
@Table(name = "veiculopublicacao", schema = "unico")
@ToString(of = {"id", "descricao"})
@EqualsAndHashCode(of = "id")
@Getter
@Setter
@NoArgsConstructor
public class VeiculoPublicacao {

    // No generator is declared, so the id must be assigned before the entity is persisted; equals
    // and hashCode depend on it alone.
    @Id
    private Long id;

    // Bean Validation rejects a null operation code when the entity is validated; the value is
    // stored in the codigooperacao column.
    @NotNull
    @Column(name = "codigooperacao")
    private Long codigoOperacao;

    /**
     * Código do ato de pessoal
     */
    @Column(name = "codigoatospessoal")
    private String codigoAtosPessoal;

    /**
     * Possui licitação
     */
    @Column(name = "possuilicitacao")
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean possuiLicitacao = Boolean.FALSE;

    /**
     * Ano da licitação
     */
    @Column(name = "anolicitacao")
    private Long anoLicitacao;

    /**
     * Número da licitação
     */
    @Column(name = "numerolicitacao")
    private Long numeroLicitacao;

    /**
     * Entidade da licitação
     */
    @ManyToOne
    @JoinColumn(name = "entidadelicitacao", referencedColumnName = "id")
    private Entidade entidadeLicitacao;

    /**
     * Tipo de licitação
     */
    @ManyToOne
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    @JoinColumn(name = "tipolicitacao", referencedColumnName = "id")
    private TipoLicitacao tipoLicitacao;

    /**
     * Data Alteração
     */
    @Column(name = "dataalteracao")
    private LocalDate dataAlteracao;

    /**
     * Data cadastro
     */
    @Column(name = "datacadastro")
    private LocalDate dataCadastro;

    /**
     * Descrição
     */
    @Column(length = 60)
    private String descricao;

    /**
     * Data de Envio
     */
    @Column(name = "dataenvio")
    private LocalDate dataEnvio;

    /**
     * Motivo da baixa
     */
    @Column(length = 250, name = "motivobaixa")
    private String motivoBaixa;

    /**
     * Observação
     */
    @Column(length = 250)
    private String observacao;

    /**
     * Data da baixa
     */
    @Column(name = "databaixa")
    private LocalDate dataBaixa;

    /**
     * Pessoa
     */
    @ManyToOne
    @JoinColumn(name = "pessoa", referencedColumnName = "id")
    private Pessoa pessoa;

    /**
     * Entidade
     */
    @ManyToOne
    @NotNull
    @JoinColumn(name = "entidade", referencedColumnName = "id")
    private Entidade entidade;

    /**
     * Tipo do veículo de publicação
     */
    @ManyToOne
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    @JoinColumn(name = "tipoveiculopublicacao", referencedColumnName = "id")
    private TipoVeiculoPublicacao tipoVeiculoPublicacao;

    // With NotFoundAction.IGNORE, a leiato value that has no matching LeiAto row gives a null
    // leiAto instead of an exception; @JsonIgnore keeps the field out of JSON output.
    @MetaModelIgnore
    @JsonIgnore
    @NotFound(action = NotFoundAction.IGNORE)
    @ManyToOne(fetch = FetchType.LAZY)
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    @JoinColumn(name = "leiato", referencedColumnName = "id")
    private LeiAto leiAto;

    // Written by hand so it can carry @JsonIgnore, which stops JSON input from setting leiAto;
    // because it exists, Lombok's @Setter generates no setter for this field.
    @JsonIgnore
    public void setLeiAto(LeiAto leiAto) {
        this.leiAto = leiAto;
    }
}

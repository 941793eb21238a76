/*
 * JPA entity for unico.pessoaocorrencia that records one occurrence against a Pessoa. It holds a
 * required sequence, date, type and status, an optional publication date, free-text fundamento and
 * observacao of up to 4000 characters each, and an optional restriction period. Equality, hashCode
 * and toString use only id.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.unico.converter.StatusOcorrenciaConverter;
import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.core.domain.support.EloEntity;
import br.com.ralronex.core.metamodel.annotation.Caption;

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
import lombok.Setter;
import lombok.ToString;

import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "pessoaocorrencia", schema = "unico")
@Getter
@Setter
@ToString(of = "id")
@EqualsAndHashCode(of = "id")
public class PessoaOcorrencia implements EloEntity<Long> {

    @Id
    @EloSequence(applyOnMerge = true)
    @Caption("Código")
    private Long id;

    @NotNull
    @Caption("Sequência")
    private Long sequencia;

    @NotNull
    @Caption("Data")
    private LocalDate data;

    @Caption("Data Publicação")
    @Column(name = "datapublicacao")
    private LocalDate dataPublicacao;

    @Caption("Tipo")
    @NotNull
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "tipoocorrencia_id")
    private TipoOcorrencia tipo;

    @Length(max = 4000)
    private String fundamento;

    /**
     * New occurrences default to CONFIRMADO. StatusOcorrenciaConverter maps the enum to and from
     * its column value.
     */
    @NotNull
    @Caption("Status")
    @Convert(converter = StatusOcorrenciaConverter.class)
    private StatusOcorrencia status = StatusOcorrencia.CONFIRMADO;

    @Length(max = 4000)
    private String observacao;

    /**
     * The restriction window is two independent nullable dates, and this class checks no order
     * between start and end.
     */
    @Caption("Data Restrição Inicial")
    @Column(name = "datarestricaoini")
    private LocalDate dataRestricaoInicio;

    @Caption("Data Restrição Final")
    @Column(name = "datarestricaofim")
    private LocalDate dataRestricaoFim;

    /**
     * Lazy and without nullable=false, unlike the owner link in PessoaDocumento, so the pessoa_id
     * column may be left empty at the mapping level.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "pessoa_id")
    private Pessoa pessoa;

}

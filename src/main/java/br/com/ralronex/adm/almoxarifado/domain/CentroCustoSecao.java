/*
 * Describes a section of a store-room cost centre: its description, code, address, phone, staff
 * count and active flag, plus links to the cost centre, the accounting cost centre and a Rota.
 * Rows get ids from the S_EST_CENTROCUSTO_SECAO_ID sequence and are audited by Envers, except the
 * address. Linked entities are referenced without needing their own audit history.
 * getCentroCustoDescricao builds a display label, and of builds an instance that holds only an id.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.unico.domain.Endereco;
import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.metamodel.annotation.CalculatedModel;
import br.com.ralronex.core.metamodel.annotation.Caption;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Optional;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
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

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;
import org.hibernate.envers.RelationTargetAuditMode;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "est_centrocusto_secao")
@Audited
@Getter
@Setter
@ToString
@NoArgsConstructor
@EntityListeners(AuditListener.class)
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class CentroCustoSecao extends AlmoxarifadoEntity<Long> {

    @Id
    @Column(name = "IDKEY")
    @EloSequence(sequenceName = "S_EST_CENTROCUSTO_SECAO_ID", applyOnMerge = true)
    @Caption(value = "Id")
    @EqualsAndHashCode.Include
    private Long id;

    @Caption(value = "Descrição")
    @NotNull
    @Length(max = 50)
    private String descricao;

    @Caption(value = "Projeto de Atividade")
    @Length(max = 10)
    private String projetoAtividade;

    @Caption(value = "Código")
    @NotNull
    @Length(max = 40)
    private String secao;

    @Embedded
    @Caption(value = "Endereço")
    @NotAudited
    private Endereco endereco;

    /**
     * Stored through BooleanToStringConverter rather than as a native boolean column.
     */
    @Caption(value = "Ativo")
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean ativo;

    @ManyToOne
    @JoinColumn(name = "EST_CENTROCUSTO_IDKEY", nullable = false, updatable = false)
    @JsonIgnoreProperties("secoes")
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    @Caption(value = "Centro Custo")
    private ALMCentroCusto centroCusto;

    @JoinColumn(name = "centrocusto_cc")
    @ManyToOne(fetch = FetchType.LAZY)
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private CTBCentroCusto centroCustoCC;

    @Column(length = 15)
    private String telefone;

    private Long quantidadeServidores;

    @JoinColumn(name = "est_rota_id")
    @ManyToOne(fetch = FetchType.LAZY)
    @JsonIgnoreProperties("itensRota")
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private Rota rota;

    @CalculatedModel(caption = "Centro Custo")
    public String getCentroCustoDescricao() {
        // Example: a centre with code 12 and description Central gives "12 - Central". With no
        // centre linked, the label is "Sem Centro Custo".
        return Optional.ofNullable(centroCusto)
          .map((ccc) -> String.format("%d - %s", ccc.getCentroCusto(), ccc.getDescricao()))
          .orElse("Sem Centro Custo");
    }

    public static CentroCustoSecao of(Long id) {
      // Only the id is set. descricao and secao stay null even though they are marked NotNull, so
      // this instance fails validation if it is persisted as is.
      var centroCustoSecao = new CentroCustoSecao();
      centroCustoSecao.setId(id);
      return centroCustoSecao;
    }
}

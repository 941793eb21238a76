/*
 * Maps an audited, entity-scoped category in a classification tree defined by a ModeloCategoria,
 * whose mask sets how many levels exist. Related models, natures and grouping types are referenced
 * without auditing their own history. The getters for classificacaoFormatada and isUltimoNivel
 * derive JSON values from the model's mask. atualizar copies only the editable fields from another
 * instance.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.domain.converter.BooleanToStringConverter;
import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.patrimonio.utils.ClassificacaoUtils;
import br.com.ralronex.adm.utils.CommonDomain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import javax.persistence.Basic;
import javax.persistence.Convert;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.FilterDef;
import org.hibernate.annotations.Formula;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.ParamDef;
import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;
import org.hibernate.envers.RelationTargetAuditMode;
import org.hibernate.validator.constraints.Length;

@SuppressWarnings("serial")
@Entity
@Table(name = "categoria")
@Audited
@EntityListeners(AuditListener.class)
@CommonDomain
@Filter(name = "byEntidade")
@FilterDef(name = "byEntidade", defaultCondition = "entidade = :entidade", parameters = {
    @ParamDef(name = "entidade", type = "org.hibernate.type.IntegerType")
})
@ToString
@EqualsAndHashCode(callSuper = false, of = "id")
public class Categoria extends PatrimonioEntity<UUID> {

  // The UUID is generated by Hibernate's uuid2 strategy when the entity is persisted, so new
  // instances carry a null id until then.
  @Id
  @Getter
  @Setter
  @GeneratedValue(generator = "uuid")
  @GenericGenerator(name = "uuid", strategy = "uuid2")
  private UUID id;

  @NotNull
  @Getter
  @Setter
  private Long entidade;

  @NotNull
  @Getter
  @Setter
  @ManyToOne
  @JoinColumn(name = "modelocategoria_id")
  @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
  private ModeloCategoria modeloCategoria;

  @NotBlank
  @Getter
  @Setter
  @Length(max = ClassificacaoUtils.TAMANHO_MAXIMO_CLASSIFICACAO)
  private String classificacao;

  @NotBlank
  @Getter
  @Setter
  @Length(max = 100)
  private String descricao;

  @NotNull
  @Getter
  @Setter
  private Long nivel;

  // Initialised so a new category never holds a null embedded parameter object.
  @Getter
  @Setter
  @Embedded
  private ParametroDepreciacao parametroDepreciacao = new ParametroDepreciacao();

  @Getter
  @Setter
  @ManyToOne
  @JoinColumn(name = "tipoagrupamentobem_id")
  @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
  private TipoAgrupamentoBem tipoAgrupamentoBem;

  // New categories start active.
  @Getter
  @Setter
  @Convert(converter = BooleanToStringConverter.class)
  private Boolean ativo = Boolean.TRUE;

  // Counts levels from the bottom of the tree. With a model whose highest level is 4, a category
  // at nivel 1 gets 4 - 1 + 1 = 4 and one at nivel 4 gets 1. It is loaded lazily, kept out of JSON
  // and excluded from auditing.
  @Getter
  @JsonIgnore
  @Setter
  @Basic(fetch = FetchType.LAZY)
  @Formula("( select max(n.nivel) from nivelmodelocategoria n where n.modelocategoria_id = modelocategoria_id) - nivel + 1")
  @NotAudited
  private Long nivelInverso;

  @Getter
  @Setter
  @ManyToOne
  @JoinColumn(name = "naturezadespesa_id")
  @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
  private NaturezaDespesa naturezaDespesa;

  // Formats the raw classification with the model's mask up to this category's level. It falls
  // back to the raw value when the classification, the model or a non-blank mask is missing.
  @JsonProperty("classificacaoFormatada")
  public String getClassificacaoFormatada() {
    if (getClassificacao() != null && getModeloCategoria() != null && StringUtils.isNotBlank(getModeloCategoria().getMascara())) {
      return ClassificacaoUtils.aplicarMascara(getClassificacao(), getNivel(), getModeloCategoria().getMascara());
    }
    return getClassificacao();
  }

  // Counts the mask's dot-separated parts and compares that count with nivel. A mask like 9.99.999
  // has 3 parts, so only a category at nivel 3 is the last level. A missing model or a blank mask
  // gives false.
  @JsonProperty("isUltimoNivel")
  public Boolean getIsUltimoNivel() {
    return Optional.ofNullable(getModeloCategoria())
        .map(ModeloEntity::getMascara)
        .filter(StringUtils::isNotBlank)
        .map(mascara -> Objects.equals(Long.valueOf(mascara.split("\\.").length), getNivel()))
        .orElse(false);
  }

  // Copies only descricao, parametroDepreciacao, naturezaDespesa and tipoAgrupamentoBem. id,
  // entidade, modelo, classificacao, nivel and ativo keep their current values. The
  // ParametroDepreciacao object is shared with the source rather than copied.
  public void atualizar(final Categoria atualizacoes) {
    setDescricao(atualizacoes.getDescricao());
    setParametroDepreciacao(atualizacoes.getParametroDepreciacao());
    setNaturezaDespesa(atualizacoes.getNaturezaDespesa());
    setTipoAgrupamentoBem(atualizacoes.getTipoAgrupamentoBem());
  }

}

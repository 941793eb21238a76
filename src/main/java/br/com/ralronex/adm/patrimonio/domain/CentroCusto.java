/*
 * Maps the est_centrocusto cost-centre table as an unaudited entity filtered by entidade through
 * the byEntidade filter when it is enabled. Lombok @Data supplies accessors and an equals and
 * hashCode over every field. Boolean flags are stored through converters, and the organ and unit
 * are lazy ORCUnidade references. of builds an instance holding only an id.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.almoxarifado.domain.ORCUnidade;
import br.com.ralronex.adm.domain.converter.BooleanToAtivoInativoConverter;
import br.com.ralronex.adm.domain.converter.BooleanToStringConverter;
import br.com.ralronex.adm.utils.CommonDomain;
import br.com.ralronex.adm.utils.DomainNotAudited;
import br.com.ralronex.core.metamodel.annotation.Caption;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.annotations.Filter;
import org.hibernate.annotations.FilterDef;
import org.hibernate.annotations.ParamDef;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "est_centrocusto")
@DomainNotAudited
@CommonDomain
@Filter(name = "byEntidade")
@FilterDef(name = "byEntidade", defaultCondition = "entidade = :entidade", parameters = {
    @ParamDef(name = "entidade", type = "org.hibernate.type.IntegerType")
})
@Data
public class CentroCusto {

  // The key comes from column IDKEY and has no generator, so it must be assigned before
  // persisting.
  @Id
  @Column(name = "IDKEY")
  private Long id;

  @NotNull
  private Long entidade;
  
  @NotNull
  @Column(name = "centrocusto")
  @Caption("Código")
  private Long codigo;

  @Length(max = 100)
  @NotEmpty
  @Caption("Descrição")
  private String descricao;

  // Defaults to false and is written to consumosn through BooleanToStringConverter.
  @Convert(converter = BooleanToStringConverter.class)
  @Column(name = "consumosn")
  private Boolean centroConsumo = Boolean.FALSE;

  // Defaults to true. A different converter, BooleanToAtivoInativoConverter, maps it to
  // ativoinativoai.
  @Column(name = "ativoinativoai")
  @Convert(converter = BooleanToAtivoInativoConverter.class)
  private Boolean ativo = Boolean.TRUE;

  private Long alocador;

  // Both orgao and unidade point to ORCUnidade rows and are fetched lazily, loading only when
  // accessed inside an open session.
  @JoinColumn(name = "orgao_id")
  @ManyToOne(fetch = FetchType.LAZY)
  private ORCUnidade orgao;

  @JoinColumn(name = "unidade_id")
  @ManyToOne(fetch = FetchType.LAZY)
  private ORCUnidade unidade;

  // Returns an instance with only id set. Because @Data compares all fields, it equals a fully
  // loaded CentroCusto with the same id only if every other field also matches.
  public static CentroCusto of(Long id) {
    CentroCusto centroCusto = new CentroCusto();
    centroCusto.setId(id);
    return centroCusto;
  }
}

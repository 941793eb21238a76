/*
 * JPA entity for table est_rota: a route owned by one Entidade that holds a list of RotaItem rows.
 * Envers audits the route and its item links but not the Entidade it points to. Equality and
 * hashCode use id alone.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import br.com.ralronex.adm.unico.domain.Entidade;
import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.core.metamodel.annotation.Caption;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.envers.AuditJoinTable;
import org.hibernate.envers.Audited;
import org.hibernate.envers.RelationTargetAuditMode;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "est_rota")
@Audited
@Data
@EqualsAndHashCode(of = "id")
public class Rota extends AlmoxarifadoEntity<Long> {

  @Id
  @EloSequence(sequenceName = "S_EST_ROTA_ID", applyOnMerge = true)
  @Column(name = "IDKEY")
  private Long id;

  /**
   * Envers stores the reference to Entidade without keeping revisions of Entidade itself.
   */
  @NotNull
  @ManyToOne(fetch = FetchType.LAZY)
  @Caption("Entidade")
  @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
  private Entidade entidade;

  /**
   * The sequence name embeds #{entidade.id}, so the sequence used depends on the owning entity's
   * id and codes are numbered per entity; entidade has to be present when the code is assigned.
   */
  @EloSequence(sequenceName = "S_EST_ROTA_CODIGO_#{entidade.id}", applyOnMerge = true)
  @Caption("Código")
  private Long codigo;

  @Caption("Descrição")
  @Length(max = 200)
  private String descricao;

  @NotEmpty
  @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
  @JoinColumn(name = "EST_ROTA_IDKEY", nullable = false)
  @AuditJoinTable(name = "ROTA_ROTAITEM_AUD")
  private List<RotaItem> itensRota = new ArrayList<>();
}

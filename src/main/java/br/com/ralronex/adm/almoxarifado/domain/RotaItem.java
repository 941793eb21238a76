/*
 * JPA entity for table est_rotaitens: one stop of a Rota, pointing at a cost center and one of its
 * sections. It has no field back to its route; the link is the EST_ROTA_IDKEY column written
 * through Rota.itensRota. Both references are audited without keeping revisions of their targets.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.core.metamodel.annotation.Caption;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.envers.Audited;
import org.hibernate.envers.RelationTargetAuditMode;

@Entity
@Audited
@Table(name = "est_rotaitens")
@Data
@EqualsAndHashCode(of = "id")
public class RotaItem extends AlmoxarifadoEntity<Long> {

  @Id
  @Column(name = "IDKEY")
  @EloSequence(sequenceName = "S_EST_ROTAITENS_ID", applyOnMerge = true)
  private Long id;

  /**
   * sequencia draws from S_EST_ROTA_SEQ, whose name has no per-route part unlike the code sequence
   * in Rota; ordem has no generator and must be set by the caller before validation.
   */
  @NotNull
  @Caption("Sequência")
  @EloSequence(sequenceName = "S_EST_ROTA_SEQ", applyOnMerge = true)
  private Long sequencia;

  @NotNull private Long ordem;

  @NotNull
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "EST_CENTROCUSTO_IDKEY", nullable = false)
  @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
  private ALMCentroCusto centroCusto;

  /**
   * When serialized to JSON the section leaves out its own centroCusto, which the item already
   * exposes through its centroCusto field.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "EST_CENTROCUSTO_SECAO_IDKEY", nullable = false)
  @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
  @JsonIgnoreProperties("centroCusto")
  private CentroCustoSecao secao;
}

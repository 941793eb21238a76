/*
 * JPA entity for table est_usuxcc: it grants one user access to one cost center within an
 * Entidade, and Usuario.findByCentroCusto and possuiAcessoCentroCusto search these rows. Its id
 * comes from S_EST_USUXCC_ID, equality uses id alone, and AuditListener is registered for its
 * lifecycle events.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.unico.domain.Entidade;
import br.com.ralronex.adm.utils.DomainNotAudited;
import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.core.metamodel.annotation.MetaModelIgnore;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.annotations.NotFound;
import org.hibernate.annotations.NotFoundAction;
import org.hibernate.envers.Audited;
import org.hibernate.envers.RelationTargetAuditMode;

@Entity
@Table(name = "est_usuxcc")
@DomainNotAudited
@Data
@EqualsAndHashCode(of = "id")
@EntityListeners(AuditListener.class)
public class UsuarioCentroCusto extends AlmoxarifadoEntity<Long> {

  @Id
  @Column(name = "IDKEY")
  @EloSequence(sequenceName = "S_EST_USUXCC_ID")
  private Long id;

  /**
   * With IGNORE, a row whose cost center no longer exists loads with centroCusto set to null
   * instead of failing; Usuario's copy constructor filters out such grants for that reason.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "EST_CENTROCUSTO_IDKEY")
  @NotFound(action = NotFoundAction.IGNORE)
  private ALMCentroCusto centroCusto;

  /**
   * Fetched eagerly by the ManyToOne default, and required at validation even though the
   * three-argument constructor does not set it.
   */
  @ManyToOne
  @JoinColumn
  @NotNull
  @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
  private Entidade entidade;

  /**
   * Fetched lazily, unlike entidade, so the user is loaded only when this field is accessed.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn
  @MetaModelIgnore
  @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
  private Usuario usuario;

  public UsuarioCentroCusto() {}

  public UsuarioCentroCusto(Long id, ALMCentroCusto centroCusto, Usuario usuario) {
    this();
    this.id = id;
    this.centroCusto = centroCusto;
    this.usuario = usuario;
  }
}

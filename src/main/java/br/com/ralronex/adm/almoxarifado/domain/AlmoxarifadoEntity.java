/*
 * Shared base for store-room entities that embed an audit block and register AuditListener for
 * their lifecycle events. The audit block is left out of Envers revisions and out of Querydsl
 * query paths.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import br.com.ralronex.adm.domain.support.AuditInfo;
import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.utils.AuditedEloEntity;
import br.com.ralronex.core.metamodel.annotation.Caption;

import com.querydsl.core.annotations.PropertyType;
import com.querydsl.core.annotations.QueryType;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embedded;
import javax.persistence.EntityListeners;
import javax.persistence.MappedSuperclass;

import org.hibernate.envers.NotAudited;

@MappedSuperclass
@EntityListeners(AuditListener.class)
public abstract class AlmoxarifadoEntity<K extends Serializable> extends AuditedEloEntity<K> {

  @Embedded
  @QueryType(PropertyType.NONE)
  @Caption("Auditoria")
  @NotAudited
  private AuditInfo audit = AuditInfo.now();

  @QueryType(PropertyType.NONE)
  public AuditInfo getAudit() {
    // The field can be null after setAudit(null) or after loading a row. In that case a blank
    // AuditInfo is created and kept, so later calls return that same instance.
    if (Objects.isNull(audit)) {
      this.audit = new AuditInfo();
    }
    return this.audit;
  }

  public void setAudit(AuditInfo newAuditInfo) {
    this.audit = newAuditInfo;
  }

}

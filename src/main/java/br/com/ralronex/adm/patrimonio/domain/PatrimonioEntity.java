/*
 * Mapped superclass that gives its subclasses an embedded audit record handled by AuditListener
 * and kept out of both Envers history and the Querydsl metamodel.
 */
package br.com.ralronex.adm.patrimonio.domain;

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
public abstract class PatrimonioEntity<K extends Serializable> extends AuditedEloEntity<K> {

	/**
	 * New instances start with AuditInfo.now(); Hibernate sets an embedded value to null on load
	 * when all of its columns are null.
	 */
	@Embedded
	@QueryType(PropertyType.NONE)
	@Caption("Auditoria")
	@NotAudited
	private AuditInfo audit = AuditInfo.now();

	/**
	 * Replaces a null audit with an empty AuditInfo, so callers always receive an object.
	 */
	public AuditInfo getAudit() {
		if (Objects.isNull(audit)) {
			this.audit = new AuditInfo();
		}

		return audit;
	}

	public void setAudit(AuditInfo newAuditInfo) {
		this.audit = newAuditInfo;
	}
}

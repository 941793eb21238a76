/*
 * Base for fleet entities that embeds an AuditInfo block, registers AuditListener and keeps the
 * block out of Envers history. Every new instance starts with AuditInfo.now(). getAudit replaces a
 * null value with an empty AuditInfo, so callers never receive null, even after setAudit(null).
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

import lombok.AccessLevel;
import lombok.experimental.FieldDefaults;

import org.hibernate.envers.NotAudited;

@MappedSuperclass
@EntityListeners(AuditListener.class)
@FieldDefaults(level = AccessLevel.PRIVATE)
public abstract class FrotasEntity<K extends Serializable> extends AuditedEloEntity<K> {

    @Embedded
    @QueryType(PropertyType.NONE)
    @Caption("Auditoria")
    @NotAudited
    private AuditInfo audit;

    {
        this.audit = AuditInfo.now();
    }

    public AuditInfo getAudit() {
        // A loaded row whose audit columns are all null can leave the embedded value null; this
        // lazy replacement covers that case.
        if (Objects.isNull(audit)) {
            this.audit = new AuditInfo();
        }

        return audit;
    }

    public void setAudit(AuditInfo newAuditInfo) {
        this.audit = newAuditInfo;
    }
}

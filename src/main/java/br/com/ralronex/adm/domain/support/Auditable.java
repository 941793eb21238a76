/*
 * Contract for entities whose AuditInfo the audit listener reads and replaces.
 */
package br.com.ralronex.adm.domain.support;

public interface Auditable {

    AuditInfo getAudit();

    void setAudit(AuditInfo audit);
}

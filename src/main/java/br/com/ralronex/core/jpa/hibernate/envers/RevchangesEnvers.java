/*
 * Contract for one audit entry about a changed entity: revision number, entity, table and class
 * names, description and event type. The owning revision is exposed only through a getter, with no
 * setter here.
 */
package br.com.ralronex.core.jpa.hibernate.envers;

import java.util.UUID;

/**
 * Informações para realizar a auditoria de alterações
 */
public interface RevchangesEnvers {
    UUID getId();
    void setId(final UUID uuid);

    Long getRev();
    void setRev(final Long rev);

    String getEntityName();
    void setEntityName(final String entityName);

    String getDescricao();
    void setDescricao(final String descricao);

    String getTableName();
    void setTableName(final String tableName);

    String getClassName();
    void setClassName(final String className);

    RevisionTipoEvento getTipoEvento();
    void setTipoEvento(final RevisionTipoEvento tipoEvento);

    RevisionEnvers getRevision();
}

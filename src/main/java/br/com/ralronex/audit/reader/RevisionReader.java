package br.com.ralronex.audit.reader;

import br.com.ralronex.core.jpa.hibernate.envers.RevisionRecord;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;

import org.hibernate.envers.AuditReaderFactory;
import org.hibernate.envers.RevisionType;
import org.hibernate.envers.query.AuditEntity;
import org.springframework.core.convert.support.DefaultConversionService;

/**
 * Reads the revisions Envers recorded for one record.
 */
public class RevisionReader {

    private final EntityManager em;

    public RevisionReader(EntityManager em) {
        this.em = em;
    }

    /**
     * Every revision of the record, oldest first. An id given as text (as a path variable arrives)
     * is converted to the entity's id type.
     */
    @SuppressWarnings("unchecked")
    public <T> List<RevisionRecord<T>> findHistory(Class<T> entityClass, Serializable id) {
        Class<?> idType = em.getMetamodel().entity(entityClass).getIdType().getJavaType();
        Object typedId = DefaultConversionService.getSharedInstance().convert(id, idType);
        List<Object[]> rows = AuditReaderFactory.get(em).createQuery()
                .forRevisionsOfEntity(entityClass, false, true)
                .add(AuditEntity.id().eq(typedId))
                .addOrder(AuditEntity.revisionNumber().asc())
                .getResultList();
        return rows.stream()
                .map(row -> new RevisionRecord<T>(row[1], (RevisionType) row[2], row[0]))
                .collect(Collectors.toList());
    }
}

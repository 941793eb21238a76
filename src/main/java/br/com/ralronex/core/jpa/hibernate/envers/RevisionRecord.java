package br.com.ralronex.core.jpa.hibernate.envers;

import org.hibernate.envers.RevisionType;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One revision of an entity: the revision row, what it did to the entity and the entity's state
 * after it.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class RevisionRecord<T> {

    private Object revision;

    private RevisionType revisionType;

    /**
     * Typed Object, not T: the log's history route names T as an EntityType, and JSON must write
     * the entity by its own class.
     */
    private Object entity;
}

/*
 * Mapped superclass whose lifecycle callback throws on persist, update or remove, so subclass
 * entities can be loaded but not written through the EntityManager.
 */
package br.com.ralronex.adm.utils;

import java.io.Serializable;

import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;

@SuppressWarnings("serial")
@MappedSuperclass
public abstract class ReadOnlyEntity implements Serializable {

    /**
     * Bulk JPQL or native statements fire no callbacks and are not blocked; an update is caught
     * when a dirty instance is flushed.
     */
    @PrePersist
    @PreUpdate
    @PreRemove
    public void preCallbackBlock() {
        throw new IllegalStateException("Entidade somente leitura.");
    }

}

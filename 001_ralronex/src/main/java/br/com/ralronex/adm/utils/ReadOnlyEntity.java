package br.com.ralronex.adm.utils;

import java.io.Serializable;

import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;

@SuppressWarnings("serial")
public abstract class ReadOnlyEntity implements Serializable {

    @PrePersist
    @PreUpdate
    @PreRemove
    public void preCallbackBlock() {
        throw new IllegalStateException("Entidade somente leitura.");
    }

}

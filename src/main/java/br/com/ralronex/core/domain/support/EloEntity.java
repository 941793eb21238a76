package br.com.ralronex.core.domain.support;

import java.io.Serializable;

/**
 * An entity with an identifier. getId() answers Serializable so that implementers may keep a
 * narrower return type (Long, UUID) or the wide one.
 */
public interface EloEntity<ID extends Serializable> extends Serializable {

    Serializable getId();

    void setId(ID id);
}

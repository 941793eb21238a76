/*
 * Child-entity contract adding an identification string and a deletion-restriction flag that
 * defaults to false; Jackson leaves both out of JSON.
 */
package br.com.ralronex.adm.domain.support;

import br.com.ralronex.core.domain.support.EloEntity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

public interface ChildRelation<ID extends Serializable> extends EloEntity<ID> {

    @JsonIgnore
    String getChildIdentification();

    @JsonIgnore
    default Boolean getRestringeExclusao() {
        return Boolean.FALSE;
    }
}

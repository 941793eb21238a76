/*
 * Self-typed base shared by revision entities. It owns the set of change rows and turns each
 * RevchangesEnversDTO into a subclass-specific row through getRevChangesInstance. Saving or
 * deleting a revision cascades to these rows.
 */
package br.com.ralronex.adm.envers;

import br.com.ralronex.core.jpa.hibernate.envers.RevchangesEnversDTO;
import br.com.ralronex.core.jpa.hibernate.envers.RevisionEnvers;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.querydsl.core.annotations.QueryExclude;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Optional;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.MappedSuperclass;
import javax.persistence.OneToMany;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@MappedSuperclass
@QueryExclude
public abstract class RevisionBase<T extends RevisionBase<T, R>, R extends RevChangesBase<T>> implements RevisionEnvers {
    private static final String BASE_CLASS_NAME = RevisionBase.class.getName();

    /**
     * The set is hidden from JSON and toString because each row's toString prints its revision,
     * which would recurse back here.
     */
    @JsonIgnore
    @OneToMany(mappedBy = "revision", cascade = { CascadeType.PERSIST, CascadeType.REMOVE })
    @ToString.Exclude
    // Kept by identity: new change rows have no id yet and would all be equal by id.
    private Set<R> revchanges = Collections.newSetFromMap(new IdentityHashMap<>());

    protected abstract R getRevChangesInstance();

    public void addRevchanges(RevchangesEnversDTO dto) {
        R revChanges = this.getRevChangesInstance();
        // falls back to the DTO's revision while this revision has no number yet
        revChanges.setRev(Optional.ofNullable(getRevisionNumber()).map(Number::longValue).orElse(dto.getRev()));
        revChanges.setEntityName(dto.getEntityName());
        revChanges.setDescricao(dto.getDescricao());
        revChanges.setTableName(dto.getTableName());
        revChanges.setClassName(dto.getClassName());
        revChanges.setTipoEvento(dto.getTipoEvento());

        // The set compares by identity, so adding the same DTO twice stores two rows.
        getRevchanges().add(revChanges);
    }
}

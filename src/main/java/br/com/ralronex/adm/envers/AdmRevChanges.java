package br.com.ralronex.adm.envers;

import br.com.ralronex.adm.utils.DomainNotAudited;

import com.querydsl.core.annotations.QueryExclude;

import javax.persistence.MappedSuperclass;

/**
 * Mapped base for the change rows of an {@link AdmRevision}.
 */
@MappedSuperclass
@DomainNotAudited
@QueryExclude
public abstract class AdmRevChanges<T extends AdmRevision<T, ? extends AdmRevChanges<T>>> extends RevChangesBase<T> {
}

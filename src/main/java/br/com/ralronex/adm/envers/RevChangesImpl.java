package br.com.ralronex.adm.envers;

import br.com.ralronex.adm.utils.DomainNotAudited;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * The change rows of {@link Revision}: one per entity a revision touched.
 */
@Entity
@Table(name = "revchanges")
@DomainNotAudited
public class RevChangesImpl extends RevChangesBase<Revision> {
}

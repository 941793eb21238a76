/*
 * Abstract base for revision entities stored in the adm_aud schema. It maps the revision number
 * taken from the seq_revision sequence, the Envers timestamp and the request context columns. The
 * change-row set and its adding logic come from RevisionBase, so concrete subclasses still have to
 * supply getRevChangesInstance.
 */
package br.com.ralronex.adm.envers;

import br.com.ralronex.adm.utils.DomainNotAudited;

import com.querydsl.core.annotations.QueryExclude;

import java.util.Date;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.envers.RevisionNumber;
import org.hibernate.envers.RevisionTimestamp;
import org.hibernate.envers.RevisionType;

@Getter
@Setter
@ToString
@EqualsAndHashCode(of = {"revisionNumber"})
@MappedSuperclass
@DomainNotAudited
@QueryExclude
public abstract class AdmRevision<T extends AdmRevision<T, R>, R extends AdmRevChanges<T>> extends RevisionBase<T, R> {
    // Equality is narrowed to this number, so two unsaved revisions whose numbers are still null
    // compare equal. addRevchanges reads this value and falls back to the DTO's rev while it is
    // null.
    @Id
    @RevisionNumber
    @GenericGenerator(name = "seq_revision",
            parameters = {@org.hibernate.annotations.Parameter(name = "sequence_name", value = "seq_revision"),
                    @org.hibernate.annotations.Parameter(name = "schema", value = "adm_aud")},
            strategy = "org.hibernate.id.enhanced.SequenceStyleGenerator")
    @GeneratedValue(generator = "seq_revision")
    @Column(name = "revisionnumber")
    private Long revisionNumber;

    @RevisionTimestamp
    private Date revisionDate;

    @Column(length = 250)
    private String userName;

    @Column(length = 1000)
    private String remoteIpAddress;

    @Column(length = 1000)
    private String activeView;

    @Column(length = 1000)
    private String application;

    @Column(length = 1000)
    private String osUser;

    @Column(length = 4000)
    private String openedScreens;

    @Column(name = "userid")
    private UUID userId;

    // This field is not mapped to a column, so the revision type lives only in memory and is lost
    // when the entity is reloaded.
    @Transient
    private RevisionType type;
}

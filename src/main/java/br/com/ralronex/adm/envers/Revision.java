/*
 * Concrete revision entity for the revision table, registered through @RevisionEntity so Envers
 * calls RevisionListenerDefault when it creates each revision row. Its number comes from the
 * seqRevision sequence. Columns are labelled for the metamodel with @Caption or hidden from it
 * with @MetaModelIgnore. The change rows it creates are RevChangesImpl instances, held in the
 * cascaded set inherited from RevisionBase.
 */
package br.com.ralronex.adm.envers;

import br.com.ralronex.core.jpa.hibernate.envers.RevisionListenerDefault;
import br.com.ralronex.core.metamodel.annotation.Caption;
import br.com.ralronex.core.metamodel.annotation.MetaModelIgnore;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.envers.RevisionEntity;
import org.hibernate.envers.RevisionNumber;
import org.hibernate.envers.RevisionTimestamp;

@Getter
@Setter
@ToString
@EqualsAndHashCode(of = {"revisionNumber"})
@RevisionEntity(RevisionListenerDefault.class)
@Entity
@Table(name = "revision")
public class Revision extends RevisionBase<Revision, RevChangesImpl> {
    // Unlike AdmRevision, this generator is given no schema parameter, so the sequence is resolved
    // in the default schema.
    @Id
    @RevisionNumber
    @GenericGenerator(name = "seqRevision",
            parameters = @org.hibernate.annotations.Parameter(name = "sequence_name", value = "seqRevision"),
            strategy = "org.hibernate.id.enhanced.SequenceStyleGenerator")
    @GeneratedValue(generator = "seqRevision")
    @Caption("Número revisão")
    private Long revisionNumber;

    @RevisionTimestamp
    @Caption("Data revisão")
    private Date revisionDate;

    @Column(length = 150)
    @Caption("Usuário revisão")
    private String userName;

    @Column(length = 40)
    @Caption("IP")
    private String remoteIpAddress;

    @Column(length = 100)
    @Caption("Visualização")
    private String activeView;

    @Column(length = 100)
    @MetaModelIgnore
    private String application;

    @Column(length = 100)
    @MetaModelIgnore
    private String osUser;

    @Column(length = 4000)
    @MetaModelIgnore
    private String openedScreens;

    // addRevchanges in RevisionBase calls this factory. Each call returns a fresh instance, so
    // every DTO becomes its own row.
    @Override
    protected RevChangesImpl getRevChangesInstance() {
        return new RevChangesImpl();
    }
}

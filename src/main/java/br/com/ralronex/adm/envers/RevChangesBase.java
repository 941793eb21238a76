/*
 * Base mapping for one change row attached to a revision. It records which entity, table and class
 * changed, the event type and a description, under a UUID key generated by Hibernate. The rev
 * column is written through the plain rev field, and the revision association reads the same
 * column back.
 */
package br.com.ralronex.adm.envers;

import br.com.ralronex.adm.utils.DomainNotAudited;
import br.com.ralronex.core.jpa.hibernate.envers.RevchangesEnvers;
import br.com.ralronex.core.jpa.hibernate.envers.RevisionTipoEvento;

import com.querydsl.core.annotations.QueryExclude;

import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.GenericGenerator;

@Getter
@Setter
@ToString
@EqualsAndHashCode(of = "id")
@MappedSuperclass
@DomainNotAudited
@QueryExclude
public abstract class RevChangesBase<T extends RevisionBase<T, ? extends RevChangesBase<T>>> implements RevchangesEnvers {
    @Id
    @GeneratedValue(generator = "UUID")
    @GenericGenerator(name = "UUID", strategy = "org.hibernate.id.UUIDGenerator")
    private UUID id;

    @Column(name = "rev")
    private Long rev;

    @Column(name = "entity_name")
    private String entityName;

    @Column(name = "descricao")
    private String descricao;

    @Column(name = "table_name")
    private String tableName;

    @Column(name = "class_name")
    private String className;

    @Column(name = "tipo_evento")
    private RevisionTipoEvento tipoEvento;

    /**
     * This association is a read-only view of the rev column and is fetched eagerly with each row.
     * Setting only this field leaves the stored rev unchanged, so rev must be filled as
     * addRevchanges does.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "rev", referencedColumnName = "REVISIONNUMBER", insertable = false, updatable = false)
    private T revision;
}

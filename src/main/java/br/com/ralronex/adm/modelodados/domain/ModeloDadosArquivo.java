/*
 * JPA entity linking a ModeloDados to a stored Arquivo, with an ordering number and audit data,
 * through the generic DomainArquivoEntity contract. The parent is loaded lazily and left out of
 * JSON, while the file is owned one-to-one and deleted along with this row. setDomainEntity does
 * not keep the object it receives. It stores a new ModeloDados holding only that object's id, so
 * only the foreign key is carried over.
 */
package br.com.ralronex.adm.modelodados.domain;

import br.com.ralronex.adm.arquivo.domain.Arquivo;
import br.com.ralronex.adm.arquivo.domain.DomainArquivoEntity;
import br.com.ralronex.adm.arquivo.domain.DomainEntity;
import br.com.ralronex.adm.domain.support.AuditInfo;
import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.domain.support.Auditable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.time.LocalDateTime;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.GenericGenerator;

/**
 * With no field list, equality and hashCode compare every field, including the related entities
 * and the audit data.
 */
@Getter
@Setter
@ToString(exclude = "domainEntity")
@EqualsAndHashCode
@Entity
@Table(name = "modelodadosarquivo")
@NoArgsConstructor
@EntityListeners(AuditListener.class)
public class ModeloDadosArquivo implements DomainArquivoEntity<UUID, UUID>, Auditable {

    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private UUID id;

    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "modelodados_id")
    private ModeloDados domainEntity;

    /**
     * Deleting this row deletes its Arquivo too. When the file is serialized, its contentEntity
     * property is skipped.
     */
    @JsonIgnoreProperties("contentEntity")
    @OneToOne(cascade = CascadeType.REMOVE)
    @JoinColumn(name = "arquivo_id")
    private Arquivo arquivo;

    private Long ordem;

    /**
     * getDataAlteracao reads through audit with no null check. Starting with a new AuditInfo keeps
     * that call working on fresh instances, but setAudit(null) makes it throw.
     */
    @Embedded
    private AuditInfo audit = new AuditInfo();

    public LocalDateTime getDataAlteracao() {
        return getAudit().getDataAlteracao();
    }

    @Override
    public AuditInfo getAudit() {
        return this.audit;
    }

    @Override
    public void setAudit(AuditInfo auditInfo) {
        this.audit = auditInfo;
    }

    @Override
    public Arquivo getArquivo() {
        return this.arquivo;
    }

    @Override
    public void setArquivo(Arquivo arquivo) {
        this.arquivo = arquivo;
    }

    @Override
    public DomainEntity<UUID> getDomainEntity() {
        return this.domainEntity;
    }

    @Override
    public void setDomainEntity(DomainEntity<UUID> domainEntity) {
        // Only the id is copied, so any other state on the passed entity is dropped. A null
        // argument fails with NullPointerException at getId.
        ModeloDados modeloDados = new ModeloDados();
        modeloDados.setId(domainEntity.getId());

        this.domainEntity = modeloDados;
    }
}

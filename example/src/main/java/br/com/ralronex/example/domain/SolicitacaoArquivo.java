package br.com.ralronex.example.domain;

import br.com.ralronex.adm.arquivo.domain.Arquivo;
import br.com.ralronex.adm.arquivo.domain.DomainArquivoEntity;
import br.com.ralronex.adm.arquivo.domain.DomainEntity;
import br.com.ralronex.adm.arquivo.domain.enums.TipoSigapEnum;
import br.com.ralronex.adm.domain.support.AuditInfo;
import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.domain.support.Auditable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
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
 * A file of a Solicitacao: the link row to the storage's arquivo, with its place in the list and
 * its SIGAP type.
 */
@Getter
@Setter
@ToString(exclude = "domainEntity")
@EqualsAndHashCode(of = "id")
@Entity
@Table(name = "solicitacaoarquivo")
@NoArgsConstructor
@EntityListeners(AuditListener.class)
public class SolicitacaoArquivo implements DomainArquivoEntity<UUID, Long>, Auditable {

    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private UUID id;

    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "solicitacao_id")
    private Solicitacao domainEntity;

    /**
     * Deleting this row also deletes its Arquivo.
     */
    @JsonIgnoreProperties("contentEntity")
    @OneToOne(cascade = CascadeType.REMOVE)
    @JoinColumn(name = "arquivo_id")
    private Arquivo arquivo;

    private Long ordem;

    /**
     * Read and written in JSON, though DomainArquivoEntity ignores its getter.
     */
    @JsonProperty
    @Enumerated(EnumType.STRING)
    private TipoSigapEnum tipoSigap;

    @Embedded
    private AuditInfo audit = new AuditInfo();

    @Override
    public DomainEntity<Long> getDomainEntity() {
        return domainEntity;
    }

    /**
     * Keeps a Solicitacao carrying only the given id, which is enough to write solicitacao_id.
     */
    @Override
    public void setDomainEntity(DomainEntity<Long> domainEntity) {
        Solicitacao solicitacao = new Solicitacao();
        solicitacao.setId(domainEntity.getId());
        this.domainEntity = solicitacao;
    }
}

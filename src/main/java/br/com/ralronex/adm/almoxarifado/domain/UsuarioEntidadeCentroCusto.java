/*
 * JPA entity that links one user to one entity and holds two flags granting full access to origin
 * and destination cost centers. Instances come from the four-argument constructor or from the of
 * factory plus the fluent with methods. Permission checks read the flags through the two
 * possuiPermissao methods. Both methods treat a null flag the same as FALSE. Equality, hash code
 * and toString use only the id.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.unico.domain.Entidade;
import br.com.ralronex.adm.utils.DomainNotAudited;
import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.metamodel.annotation.MetaModelIgnore;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.envers.Audited;
import org.hibernate.envers.RelationTargetAuditMode;

@Getter
@Setter
@Entity
@DynamicInsert
@DynamicUpdate
@Cacheable
@DomainNotAudited
@EntityListeners(AuditListener.class)
@Table(name = "usuario_entidade_centrocusto")
@NoArgsConstructor
@EqualsAndHashCode(of = "id")
@ToString(of = "id")
public class UsuarioEntidadeCentroCusto extends AlmoxarifadoEntity<Long> {

    /**
     * The key value is drawn from the named sequence, and applyOnMerge = true extends that to
     * merges as well as inserts.
     */
    @Id
    @Column(name = "IDKEY")
    @EloSequence(sequenceName = "S_USUARIO_ENTIDADE_ID", applyOnMerge = true)
    private Long id;

    /**
     * Both relations are required by validation, and their audit records do not track revisions of
     * the target user or entity.
     */
    @ManyToOne
    @JoinColumn
    @NotNull
    @MetaModelIgnore
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private Usuario usuario;

    @ManyToOne
    @JoinColumn
    @NotNull
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private Entidade entidade;

    /**
     * New instances start with both flags FALSE, but the four-argument constructor can store null
     * here.
     */
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean acessoTotalCentroCustoDestino = Boolean.FALSE;

    @Convert(converter = BooleanToStringConverter.class)
    private Boolean acessoTotalCentroCustoOrigem = Boolean.FALSE;

    public UsuarioEntidadeCentroCusto(Usuario usuario, Entidade entidade, Boolean acessoTotalCentroCustoDestino,
                                      Boolean acessoTotalCentroCustoOrigem) {
        this.usuario = usuario;
        this.entidade = entidade;
        this.acessoTotalCentroCustoDestino = acessoTotalCentroCustoDestino;
        this.acessoTotalCentroCustoOrigem = acessoTotalCentroCustoOrigem;
    }

    /**
     * Builds a link with both flags left at their FALSE default, so the pair has no full access
     * until a setter changes them.
     */
    public static UsuarioEntidadeCentroCusto of(Usuario usuario, Entidade entidade) {
        return new UsuarioEntidadeCentroCusto().withUsuario(usuario).withEntidade(entidade);
    }

    public UsuarioEntidadeCentroCusto withEntidade(Entidade entidade) {
        setEntidade(entidade);
        return this;
    }

    public UsuarioEntidadeCentroCusto withUsuario(Usuario usuario) {
        setUsuario(usuario);
        return this;
    }

    /**
     * The cost center's isOrigem() picks which flag applies: an origin center with origem TRUE and
     * destino FALSE returns TRUE, while a destination center returns FALSE. A null centroCusto
     * throws before any flag is read.
     */
    public Boolean possuiPermissaoTotalByCentroCusto(ALMCentroCusto centroCusto) {
        if (centroCusto.isOrigem())
            return Boolean.TRUE.equals(getAcessoTotalCentroCustoOrigem());
        return Boolean.TRUE.equals(getAcessoTotalCentroCustoDestino());
    }

    /**
     * Full access requires both flags to be TRUE; a single null or FALSE gives false.
     */
    public boolean possuiPermissaoTotal() {
        return Boolean.TRUE.equals(getAcessoTotalCentroCustoDestino()) &&
                Boolean.TRUE.equals(getAcessoTotalCentroCustoOrigem());
    }
}

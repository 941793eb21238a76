/*
 * Records which user moderates a given store-room cost centre, one row per link in
 * est_centrocusto_moderador. The id comes from the S_EST_CCMOD_ID sequence, and equality and hash
 * use only that id. Envers audits each row but records only the cost-centre reference, not the
 * user.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.core.metamodel.annotation.MetaModelIgnore;

import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.FetchType;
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

import org.hibernate.annotations.NotFound;
import org.hibernate.annotations.NotFoundAction;
import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;
import org.hibernate.envers.RelationTargetAuditMode;

@Getter
@Setter
@ToString
@NoArgsConstructor
@Entity
@Table(name = "est_centrocusto_moderador")
@Audited
@EntityListeners(AuditListener.class)
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class CentroCustoModerador extends AlmoxarifadoEntity<Long> {

    @Id
    @EloSequence(sequenceName = "S_EST_CCMOD_ID", applyOnMerge = true)
    @Column(name = "IDKEY")
    @EqualsAndHashCode.Include
    private Long id;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CENTROCUSTO", nullable = false, updatable = false)
    @JsonIgnore
    @MetaModelIgnore
    @NotNull
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private ALMCentroCusto centroCusto;

    @NotAudited
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "USUARIO")
    @NotFound(action = NotFoundAction.IGNORE)
    private Usuario usuario;
}

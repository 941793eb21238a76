/*
 * Records which entities a user may reach in the fleet module, and whether access there is full
 * for destination and for origin, in usuario_entidade_centrocusto. Both flags default to false and
 * are stored through a Boolean-to-string converter. Equality and hash code use id only, since the
 * relations and both flags are excluded.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.unico.domain.Entidade;
import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.metamodel.annotation.MetaModelIgnore;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import org.hibernate.annotations.FilterDef;
import org.hibernate.annotations.ParamDef;
import org.hibernate.envers.Audited;
import org.hibernate.envers.RelationTargetAuditMode;

@Entity
@Table(name = "usuario_entidade_centrocusto")
@Data
@EqualsAndHashCode(exclude = { "usuario", "entidade", "acessoTotalFrotasDestino", "acessoTotalFrotasOrigem" })
@FieldDefaults(level = AccessLevel.PRIVATE)
@Audited
@FilterDef(name = "byEntidade", defaultCondition = "entidade = :entidade", parameters = {
        @ParamDef(name = "entidade", type = "org.hibernate.type.IntegerType") })
public class FRUsuarioEntidadeCentroCusto extends FrotasEntity<Long> {

    @Id
    @EloSequence(sequenceName = "S_USUARIO_ENTIDADE_ID", applyOnMerge = true)
    @Column(name = "IDKEY")
    private Long id;

    // Required; audit records keep only the user's key, not its history.
    @NotNull
    @MetaModelIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private FRUsuario usuario;

    @NotNull
    @ManyToOne(fetch = FetchType.LAZY)
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private Entidade entidade;

    // Must stay non-null, because possuiPermissaoTotal unboxes both flags and a null would throw
    // NullPointerException.
    @Column(name = "acessototaldestino_frotas")
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean acessoTotalFrotasDestino = Boolean.FALSE;

    @Column(name = "acessototalorigem_frotas")
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean acessoTotalFrotasOrigem = Boolean.FALSE;

    // True only when both flags are true; for example, destino true with origem false yields
    // false.
    public boolean possuiPermissaoTotal() {
        return getAcessoTotalFrotasDestino() && getAcessoTotalFrotasOrigem();
    }

}

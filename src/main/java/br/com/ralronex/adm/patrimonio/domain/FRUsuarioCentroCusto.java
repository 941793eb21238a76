/*
 * Links a user to an entity and, optionally, a cost centre, as rows of fr_usuxcc keyed by a
 * sequence-backed IDKEY. All three relations load lazily. Envers records only their keys, not the
 * targets' history. Equality and hash code rest on id alone because the relations are excluded.
 * The byEntidade filter definition compares the entidade column with an integer parameter.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.unico.domain.Entidade;
import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.core.metamodel.annotation.MetaModelIgnore;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import org.hibernate.annotations.FilterDef;
import org.hibernate.annotations.NotFound;
import org.hibernate.annotations.NotFoundAction;
import org.hibernate.annotations.ParamDef;
import org.hibernate.envers.Audited;
import org.hibernate.envers.RelationTargetAuditMode;

@Entity
@Table(name = "fr_usuxcc")
@Data
@EqualsAndHashCode(exclude = { "centroCusto", "entidade", "usuario" })
@Audited
@FieldDefaults(level = AccessLevel.PRIVATE)
@FilterDef(name = "byEntidade", defaultCondition = "entidade = :entidade", parameters = {
		@ParamDef(name = "entidade", type = "org.hibernate.type.IntegerType") })
public class FRUsuarioCentroCusto extends FrotasEntity<Long> {

	@Id
	@Column(name = "IDKEY")
	@EloSequence(sequenceName = "S_FR_USUXCC_ID")
	Long id;

	// A cost-centre key with no matching row loads as null instead of raising an error.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "EST_CENTROCUSTO_IDKEY")
	@NotFound(action = NotFoundAction.IGNORE)
	@Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
	private FRCentroCusto centroCusto;

	// Required, so a row cannot be validated without an entity.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn
	@NotNull
	@Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
	private Entidade entidade;

	// Kept out of the metamodel; its join column takes the default name.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn
	@MetaModelIgnore
	@Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
	private FRUsuario usuario;

}

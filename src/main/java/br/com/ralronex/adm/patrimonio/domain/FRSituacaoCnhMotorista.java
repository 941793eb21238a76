/*
 * One dated CNH status entry for a driver, stored in FR_SITUACAO_CNH_MOTORISTA, with its Envers
 * history in FR_SITUACAO_CNH_MOTO_AUD. FRMotorista creates, edits and removes these entries
 * through its own methods and keeps them in a set.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.utils.ChildAudited;
import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.core.metamodel.annotation.Caption;
import br.com.ralronex.core.metamodel.annotation.MetaModelIgnore;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.time.LocalDate;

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
import lombok.Setter;
import lombok.ToString;

import org.hibernate.envers.AuditTable;
import org.hibernate.envers.Audited;
import org.hibernate.envers.RelationTargetAuditMode;
import org.hibernate.validator.constraints.Length;

/**
 * Equality and hash use only id, which lets FRMotorista's set and its lookup match entries by id.
 */
@Entity
@Audited
@EntityListeners(AuditListener.class)
@Table(name = "FR_SITUACAO_CNH_MOTORISTA")
@AuditTable("FR_SITUACAO_CNH_MOTO_AUD")
@ChildAudited(parent = FRMotorista.class)
@ToString(exclude = "motorista")
@EqualsAndHashCode(of = "id")
public class FRSituacaoCnhMotorista extends FrotasEntity<Long> {

	@Id
	@Caption("Código")
	@EloSequence(applyOnMerge = true)
	@Getter
	@Setter
	private Long id;

	@NotNull
	@ManyToOne
	@JsonIgnore
	@MetaModelIgnore
	@Caption("Código Motorista")
	@JoinColumn(name = "FR_MOTORISTA_IDKEY")
	@Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
	@Getter
	@Setter
	private FRMotorista motorista;

	@NotNull
	@ManyToOne(fetch = FetchType.LAZY)
	@Caption("Situação Cnh")
	@JoinColumn(name = "FR_SITUACAO_CNH_IDKEY")
	@Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
	@Getter
	@Setter
	private FRSituacaoCnh situacaoCnh;

	/**
	 * Defaults to the date the object is created, so a new entry is dated today unless this value
	 * is set.
	 */
	@NotNull
	@Caption("Data")
	@Column(name = "data")
	@Getter
	@Setter
	private LocalDate data = LocalDate.now();

	/**
	 * Optional end of the status period; while it is null the entry has no end date.
	 */
	@Caption("Data Término")
	@Column(name = "data_termino")
	@Getter
	@Setter
	private LocalDate dataTermino;

	@Caption("Observação")
	@Length(max = 100)
	@Getter@Setter
	private String observacao;
}

/*
 * JPA mapping of the unico.tipoleidocumento table with Lombok accessors; equality and hash code
 * use id alone.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.domain.support.EloEntity;
import br.com.ralronex.core.metamodel.annotation.MetaModelIgnore;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Entity
@Table(name = "tipoleidocumento", schema = "unico")
@Data
@EqualsAndHashCode(of = "id")
public class TipoLeiDocumento implements EloEntity<Long> {

	@Id
	private Long id;

	private Long codigo;

	@Column(length = 250)
	private String descricao;

	/**
	 * The converter stores the flag as a string column rather than a database boolean.
	 */
	@Column(name = "exigenumerodoc")
	@Convert(converter = BooleanToStringConverter.class)
	private Boolean exigeNumeroDoc;

	/**
	 * The link rows live in unico.tipoleidocumento_escopo; the set is final and created up front,
	 * so Lombok generates a getter but no setter and callers change it in place.
	 */
	@OneToMany
	@JoinTable(name = "tipoleidocumento_escopo", schema = "unico", joinColumns = {
			@JoinColumn(name = "tipoleidocumento", referencedColumnName = "id") }, inverseJoinColumns = {
					@JoinColumn(name = "tipoleiescopo", referencedColumnName = "id") })
	@MetaModelIgnore
	private final Set<TipoLeiEscopo> escopos = new HashSet<>();

}

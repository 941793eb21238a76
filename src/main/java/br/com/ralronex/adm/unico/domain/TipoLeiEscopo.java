/*
 * Maps rows of unico.tipoleiescopo; equality and hash use only the id, so two unsaved instances
 * with null ids compare equal.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.domain.support.EloEntity;

import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Entity
@Table(name = "tipoleiescopo", schema = "unico")
@Data
@EqualsAndHashCode(of = "id")
public class TipoLeiEscopo implements EloEntity<Long> {

	@Id
	private Long id;

	private Long codigo;

	private String descricao;

	/**
	 * The flag goes to the column as text through the converter, not as a boolean column.
	 */
	@Convert(converter = BooleanToStringConverter.class)
	private Boolean plurianual;

}

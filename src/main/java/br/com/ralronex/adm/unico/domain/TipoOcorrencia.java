/*
 * JPA mapping of the unico.tipoocorrencia table extending ReadOnlyEntity; equals, hashCode and
 * toString use id only.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.utils.ReadOnlyEntity;
import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.domain.support.EloEntity;

import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Entity
@Table(name = "tipoocorrencia", schema = "unico")
@Data
@ToString(of = "id")
@EqualsAndHashCode(of = "id")
public class TipoOcorrencia extends ReadOnlyEntity implements EloEntity<Long> {

	@Id
	private Long id;

	private String descricao;

	/**
	 * New instances start with controlarestricao TRUE until a stored value replaces it; the
	 * converter keeps the flag in a string column.
	 */
	@Convert(converter = BooleanToStringConverter.class)
	private Boolean controlarestricao = Boolean.TRUE;
}

/*
 * Maps the est_item table as an entity keyed by the item code and marked @DomainNotAudited.
 * Equality and hash code use only id. The frotas flag is stored through BooleanToStringConverter,
 * and @Length and @Caption give each column a size limit and a display label.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.utils.DomainNotAudited;
import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.domain.support.EloEntity;
import br.com.ralronex.core.metamodel.annotation.Caption;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "est_item")
@DomainNotAudited
@ToString
@EqualsAndHashCode(of = "id")
public class AdmItem implements EloEntity<String> {

	/**
	 * The id is the item code held in column item, up to 30 characters. It is the only field that
	 * equals and hashCode compare.
	 */
	@Id
	@Getter
	@Setter
	@Length(max = 30)
	@Column(name = "item")
	@Caption("Código")
	private String id;

	@Getter
	@Setter
	@Length(max = 6)
	@Caption("Unidade")
	private String unidade;

	@Getter
	@Setter
	@Length(max = 200)
	@Caption("Descrição")
	private String descricao;

	@Getter
	@Setter
	@Length(max = 4000)
	@Caption("Especificação")
	private String especificacao;

	@Getter
	@Setter
	@Caption("Frotas")
	@Convert(converter = BooleanToStringConverter.class)
	private Boolean frotas;

	/**
	 * Only this field and id name their columns. The other fields map to columns named after the
	 * field.
	 */
	@Getter
	@Setter
	@Column(name = "tipoitemma")
	@Caption("Tipo Item")
	private String tipoItemMa;

}

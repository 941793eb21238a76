/*
 * Maps one row of the orc_unidade table to a JPA entity whose accessors, constructors and builder
 * come from Lombok. Rows can be limited to one entidade_id through the byEntidade Hibernate
 * filter. The parent unit and the owning entity are kept as plain id columns rather than mapped
 * associations.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import br.com.ralronex.adm.domain.converter.BooleanToStringConverter;
import br.com.ralronex.adm.utils.DomainNotAudited;
import br.com.ralronex.core.domain.support.EloEntity;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.FilterDef;
import org.hibernate.annotations.ParamDef;

@Entity
@Table(name = "orc_unidade")
@DynamicUpdate
@DomainNotAudited
@FilterDef(name = "byEntidade", defaultCondition = "entidade_id = :entidade", parameters = @ParamDef(name = "entidade", type = "org.hibernate.type.IntegerType"))
@Filter(name = "byEntidade")
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Data
@EqualsAndHashCode(of = "id")
public class ORCUnidade implements EloEntity<Long> {

	@Id
	private Long id;

	@Column(name = "codigo")
	private String codigo;

	@Column(name = "descricao")
	private String descricao;

	@Column(name = "unidadesuperior_id")
	private Long unidadeSuperiorId;

	@Column(name = "entidade_id")
	private Long entidadeId;

	@Column(name = "unidadecomposta")
	private String unidadeComposta;

	/**
	 * Stored through BooleanToStringConverter as a string column. New instances made with the
	 * no-argument constructor or the builder start as FALSE.
	 */
	@Column(name = "inativo")
	@Convert(converter = BooleanToStringConverter.class)
	@Builder.Default
	private Boolean inativo = Boolean.FALSE;

	/**
	 * Yields an instance that carries only the given id, with every other field at its
	 * no-argument-constructor value.
	 */
	public static ORCUnidade of(Long id) {
		ORCUnidade unidade = new ORCUnidade();
		unidade.setId(id);
		return unidade;
	}

}

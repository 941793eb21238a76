/*
 * Maps each row of the unico.cidade table to a JPA entity, linked to its UF through a required
 * many-to-one join and to its Cep rows through a one-to-many join. Equality and toString rest on
 * id alone, so two instances with the same id compare equal whatever their other fields hold.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.utils.ReadOnlyEntity;
import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.domain.support.EloEntity;
import br.com.ralronex.core.metamodel.annotation.ToModel;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Entity
@Table(name = "cidade", schema = "unico")
@Builder
@ToString(onlyExplicitlyIncluded = true)
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@AllArgsConstructor
@NoArgsConstructor
@ToModel(of = { "id", "descricao" })
public class Cidade extends ReadOnlyEntity implements EloEntity<Long> {

	@ToString.Include
	@EqualsAndHashCode.Include
	@Getter
	@Setter
	@Id
	private Long id;

	@Getter
	@Setter
	private String descricao;

	@Getter
	@Setter
	@Column(name = "codigonacional")
	private String codigoNacional;

	@Getter
	@Setter
	@Column(name = "codigoibge")
	private Long codigoIbge;

	@Getter
	@Setter
	@Column(name = "codigoaplic")
	private Long codigoAplic;

	@Getter
	@Setter
	@ManyToOne(optional = false)
	@JoinColumn(name = "unidadefederacao")
	private UF uf;

	// Instances made through the builder skip this initializer, since it carries no
	// @Builder.Default, so inativo starts null there; the no-argument constructor keeps FALSE.
	@Getter
	@Setter
	@Convert(converter = BooleanToStringConverter.class)
	private Boolean inativo = Boolean.FALSE;

	// The join column sits on the Cep side, in its cidade column, and JSON output leaves this set
	// out.
	@Getter
	@Setter
	@JsonIgnore
	@OneToMany
	@JoinColumn(name = "cidade")
	private Set<Cep> ceps;

}

/*
 * Entity for unico.modulo that Hibernate Envers audits, so each change to a module is also written
 * as a revision. New instances default to the ESPECIFICO type and to no report-access control.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.unico.converter.TipoModuloConverter;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.envers.Audited;
import org.hibernate.validator.constraints.Length;

@Getter
@Setter
@Entity
@Table(name = "modulo", schema = "unico")
@Audited
@NoArgsConstructor
@ToString
@EqualsAndHashCode(of = "id")
public class Modulo {

	@Id
	@Column(name = "modulo")
	@NotNull
	private Long id;

	@Length(max = 30)
	private String descricao;

	@Length(max = 100)
	private String path;

	/**
	 * Stored in a one-character tipomodulo column through TipoModuloConverter.
	 */
	@Convert(converter = TipoModuloConverter.class)
	@Column(name = "tipomodulo", length = 1)
	private TipoModulo tipoModulo = TipoModulo.ESPECIFICO;

	@Column(name = "controlaacessorelatorio")
	private Boolean controlaAcessoRelatorio = false;

}

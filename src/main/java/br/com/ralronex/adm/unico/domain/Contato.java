/*
 * Holds contact data that is stored as columns of whichever entity embeds it, rather than in a
 * table of its own. Unlike the entities, its equality and toString cover every field. setNome caps
 * stored names, and getTelefonePrincipal picks one phone by a fixed preference.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.core.converter.BooleanToStringConverter;

import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Embeddable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Embeddable
@NoArgsConstructor
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class Contato {

	private static final int MAX_NOME_SIZE = 60;

	private String nome;

	@Column(name = "telefoneresidencial")
	private String telefoneResidencial;

	@Column(name = "telefonecomercial")
	private String telefoneComercial;

	@Column(name = "telefonefax")
	private String telefoneFax;

	@Column(name = "telefonecelular")
	private String telefoneCelular;

	private String email;

	@Column(name = "homepage")
	private String homePage;

	private String cpf;

	@Convert(converter = BooleanToStringConverter.class)
	@Column(name = "representantelegal")
	private Boolean representanteLegal = Boolean.FALSE;

	private Long representante;

	private String rg;

	@Column(name = "orgaoemissor")
	private String orgaoEmissor;

	@Column(name = "datajuntacomercial")
	private LocalDate dataJuntaComercial;

	@Convert(converter = BooleanToStringConverter.class)
	private Boolean brasileiro = Boolean.TRUE;

	/**
	 * Takes the place of the Lombok setter: a 75-character name keeps its first 60 characters,
	 * while null or shorter names pass through unchanged.
	 */
	public void setNome(String nome) {
		if (nome != null && nome.length() > MAX_NOME_SIZE) {
			this.nome = nome.substring(0, MAX_NOME_SIZE);
		} else {
			this.nome = nome;
		}
	}

	/**
	 * Prefers commercial, then mobile, then residential, and never picks the fax number. An empty
	 * string counts as present because only null is tested, and null is returned when all three
	 * are null.
	 */
	public String getTelefonePrincipal() {
		if (getTelefoneComercial() != null) {
			return getTelefoneComercial();
		} else if (getTelefoneCelular() != null) {
			return getTelefoneCelular();
		} else if (getTelefoneResidencial() != null) {
			return getTelefoneResidencial();
		}
		return null;
	}

}

/*
 * Maps each row of the unico.cnae table to a JPA entity whose fields all get class-level getters
 * and setters. Equality and toString use only id. The boolean flag is stored through
 * BooleanToStringConverter, and the two situation fields go through CnaeSituacaoConverter, which
 * turns column values into CnaeSituacao.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.unico.converter.CnaeSituacaoConverter;
import br.com.ralronex.adm.unico.enums.CnaeSituacao;
import br.com.ralronex.adm.utils.ReadOnlyEntity;
import br.com.ralronex.core.converter.BooleanToStringConverter;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Entity
@Table(name = "cnae", schema = "unico")
@ToString(onlyExplicitlyIncluded = true)
@Getter
@Setter
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@NoArgsConstructor
public class Cnae extends ReadOnlyEntity {

	@ToString.Include
	@EqualsAndHashCode.Include
	@Id
	private Long id;
	private String codigo;
	private String descricao;

	@Convert(converter = BooleanToStringConverter.class)
	@Column(name = "admitemovimento")
	private Boolean admiteMovimento = Boolean.FALSE;

	@Column(name = "graurisco")
	private String grauRisco;

	/**
	 * situacaoMei and situacaoSna share one converter, so both columns hold CnaeSituacao in the
	 * same stored form.
	 */
	@Convert(converter = CnaeSituacaoConverter.class)
	@Column(name = "situacaomei")
	private CnaeSituacao situacaoMei;

	@Convert(converter = CnaeSituacaoConverter.class)
	@Column(name = "situacaosna")
	private CnaeSituacao situacaoSna;

	@Column(name = "valorbasecalculo")
	private BigDecimal valorBaseCalculo;

	@Column(name = "iniciovalidade")
	private LocalDate inicioValidade;

	@Column(name = "classificacaoatividade")
	private Long classificacaoAtividade;

}

/*
 * JPA entity mapped to table sqlmodelo that stores a named SQL script with its identifier, source
 * number, flags and integration settings. Its ParametroModelo children are owned through their sql
 * back-reference, so saves and deletes cascade to them, and removing one from the list deletes it.
 * AuditListener receives its lifecycle events, and the embedded AuditInfo columns are stored in
 * the same row.
 */
package br.com.ralronex.adm.modelodados.domain;

import br.com.ralronex.adm.domain.converter.BooleanToStringConverter;
import br.com.ralronex.adm.domain.converter.ByteToStringConverter;
import br.com.ralronex.adm.domain.support.AuditInfo;
import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.domain.support.Auditable;
import br.com.ralronex.adm.enums.DetalheConfiguracaoIntegracaoEnum;
import br.com.ralronex.core.domain.support.EloEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "sqlmodelo")
@EntityListeners(AuditListener.class)
@Data
public class SqlModelo implements Auditable, EloEntity<UUID> {

	@Id
	@GeneratedValue(generator = "uuid")
	@GenericGenerator(name = "uuid", strategy = "uuid2")
	private UUID id;

	@NotNull
	@Length(max = 200)
	private String nome;

	@NotNull
	@Length(max = 200)
	private String identificador;

	@NotNull
	private Integer fonte;

	/**
	 * The script text passes through ByteToStringConverter on every read and write.
	 */
	@NotNull
	@Convert(converter = ByteToStringConverter.class)
	private String script;

	/**
	 * Both flags go through BooleanToStringConverter and, unlike the fields above, have no NotNull
	 * check, so they may be null.
	 */
	@Convert(converter = BooleanToStringConverter.class)
	private Boolean prestacao;

	@Convert(converter = BooleanToStringConverter.class)
	private Boolean integracao;

	@Column(name = "tipointegracao")
	@Enumerated(EnumType.STRING)
	private DetalheConfiguracaoIntegracaoEnum tipoIntegracao;

	@Column(name = "ordemintegracao")
	private Long ordemIntegracao;

	@OneToMany(mappedBy = "sql", cascade = CascadeType.ALL, orphanRemoval = true)
	private List<ParametroModelo> parametros = new ArrayList<ParametroModelo>();

	/**
	 * Transient, so column names set here are never saved and start empty on each loaded instance.
	 */
	@Transient
	private List<String> columns = new ArrayList<String>();

	@Embedded
	private AuditInfo audit;
}

/*
 * Maps a user row of unico.usuario, keyed by a login string of up to 15 characters, and links it
 * to cost-centre and entity access rows that are joined on a child column named usuario. Lombok
 * generates most accessors. The hand-written id getter widens its return type to Serializable for
 * EloEntity. Equality uses id and cpf, and toString prints only id.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.utils.DomainNotAudited;
import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.domain.support.EloEntity;
import br.com.ralronex.core.enumerable.common.ModuloEnum;
import br.com.ralronex.core.metamodel.annotation.Caption;
import br.com.ralronex.core.metamodel.annotation.MetaModelIgnore;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import org.hibernate.validator.constraints.Length;

@Entity
@DomainNotAudited
@Table(schema = "unico", name = "usuario")
@Data
@EqualsAndHashCode(of = { "id", "cpf" })
@ToString(of = "id")
@FieldDefaults(level = AccessLevel.PRIVATE)
public class FRUsuario implements EloEntity<String> {

	@Id
	@Column(name = "usuario")
	@Length(max = 15)
	@Caption(value = "Usuário")
	private String id;

	// Kept in memory only: the field is not mapped to a column, so a password set here is not
	// persisted with the user row.
	@Length(max = 15)
	@Transient
	private String senha;

	@NotNull
	@Length(max = 20)
	private String cpf;

	@Length(max = 20)
	@Column(name = "rg_numero")
	private String rg;

	// Stored through a converter that turns the Boolean into a string column; new instances start
	// active.
	@Column(name = "ativo")
	@Caption("Ativo")
	@Convert(converter = BooleanToStringConverter.class)
	private Boolean ativo = true;

	@Caption(value = "Nome Usuário")
	@Length(max = 150)
	private String nome;

	@Length(max = 36)
	@Column(name = "idkeycloak")
	private String idKeycloak;

	// The join column is neither inserted nor updated from this side. Cascade ALL with orphan
	// removal still means that dropping an element from the list deletes its row.
	@JsonIgnore
	@OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
	@JoinColumn(name = "usuario", insertable = false, updatable = false)
	private List<FRUsuarioCentroCusto> usuarioCentrosCusto = new ArrayList<>();

	@JsonIgnore
	@MetaModelIgnore
	@Caption("Entidades")
	@OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
	@JoinColumn(name = "usuario", insertable = false, updatable = false)
	private final Set<FRUsuarioEntidadeCentroCusto> entidades = new HashSet<>();

	// Not persisted and fixed to a single module. Arrays.asList returns a fixed-size list, so add
	// or remove throws UnsupportedOperationException.
	@Transient
	@Caption(value = "Módulos")
	private final List<ModuloEnum> modulos = Arrays.asList(ModuloEnum.MODULO_FROTAS);

	public String getUsuarioId() {
		return this.id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public void setRg(String rg) {
		this.rg = rg;
	}

	public void setAtivo(Boolean ativo) {
		this.ativo = ativo;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setIdKeycloak(String idKeycloak) {
		this.idKeycloak = idKeycloak;
	}

	@JsonIgnore
	public void setUsuarioCentrosCusto(List<FRUsuarioCentroCusto> usuarioCentrosCusto) {
		this.usuarioCentrosCusto = usuarioCentrosCusto;
	}

	// Sets only the id, so the result has ativo true, empty collections and no cpf.
	public static FRUsuario of(String usuarioId) {
		FRUsuario usuario = new FRUsuario();
		usuario.setId(usuarioId);
		return usuario;
	}

	// Delegates to getUsuarioId, so both getters return the same string.
	@Override
	public Serializable getId() {
		return getUsuarioId();
	}

}

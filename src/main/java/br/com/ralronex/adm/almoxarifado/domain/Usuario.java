/*
 * Login account read from unico.usuario, with helpers that decide whether the user may use or
 * moderate a given cost center. Access is worked out from three child collections: per-user
 * cost-center grants, per-entity grants that carry a full-permission check, and moderator entries.
 * The string getters trim their values. The copy constructor clones the bean properties and drops
 * grants whose cost center could not be loaded. Both equality and the JPA id rest on username.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import br.com.ralronex.adm.unico.domain.Entidade;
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
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Transient;

import lombok.EqualsAndHashCode;
import lombok.SneakyThrows;
import lombok.ToString;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang3.StringUtils;
import org.hibernate.validator.constraints.Length;

@Entity
@DomainNotAudited
@ToString(of = "username")
@EqualsAndHashCode(of = "username")
@Table(schema = "unico", name = "usuario")
public class Usuario implements EloEntity<String>, Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @Column(name = "usuario")
  @Length(max = 15)
  @Caption("Usuário")
  private String username;

  @Column(name = "senha")
  @Length(max = 15)
  @JsonIgnore
  private String password;

  /**
   * Stored as text through BooleanToStringConverter. It starts as FALSE so that isEnabled, which
   * unboxes it, has a value on new instances.
   */
  @Column(name = "ativo")
  @Caption("Ativo")
  @Convert(converter = BooleanToStringConverter.class)
  private Boolean enabled = Boolean.FALSE;

  @Caption("Nome")
  @Length(max = 150)
  private String nome;

  /**
   * With insertable and updatable false, this mapping never writes the usuario column. Cascade ALL
   * and orphanRemoval still save and delete the child rows together with this object.
   */
  @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
  @JoinColumn(name = "usuario", insertable = false, updatable = false)
  @JsonIgnore
  private List<UsuarioCentroCusto> usuarioCentrosCusto = new ArrayList<>();

  @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
  @JoinColumn(name = "usuario", insertable = false, updatable = false)
  @JsonIgnore
  @MetaModelIgnore
  private List<CentroCustoModerador> usuarioModerador = new ArrayList<>();

  @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
  @JoinColumn(name = "usuario", insertable = false, updatable = false)
  @JsonIgnore
  private List<UsuarioSeletor> seletores = new ArrayList<>();

  @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
  @JoinColumn(name = "usuario", insertable = false, updatable = false)
  @Caption("Entidades")
  @OrderBy("entidade ASC")
  @JsonIgnore
  private final Set<UsuarioEntidadeCentroCusto> entidadeCentroCustos = new HashSet<>();

  /**
   * Not persisted. Arrays.asList gives a fixed one-element list, so calling add or remove on it
   * throws UnsupportedOperationException.
   */
  @Transient
  @Caption("Módulos")
  private final List<ModuloEnum> modulos =
      Arrays.asList(ModuloEnum.MODULO_ALMOXARIFADO);

  public Usuario() {}

  public Usuario(String username) {
    this.username = username;
  }

  public String getUsername() {
    return this.username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  /**
   * Trimming happens both on read and on write, so a null reads back as an empty string and
   * surrounding spaces never reach the column.
   */
  public String getPassword() {
    return StringUtils.trimToEmpty(this.password);
  }

  public void setPassword(String password) {
    this.password = StringUtils.trimToEmpty(password);
  }

  public boolean isEnabled() {
    return this.enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public String getNome() {
    return StringUtils.trimToEmpty(this.nome);
  }

  public void setNome(String nome) {
    this.nome = nome;
  }

  public List<UsuarioCentroCusto> getUsuarioCentrosCusto() {
    return this.usuarioCentrosCusto;
  }

  public void setUsuarioCentrosCusto(List<UsuarioCentroCusto> centrosCusto) {
    this.usuarioCentrosCusto = centrosCusto;
  }

  public List<UsuarioSeletor> getSeletores() {
    return seletores;
  }

  public void setSeletores(List<UsuarioSeletor> seletores) {
    this.seletores = seletores;
  }

  public Set<UsuarioEntidadeCentroCusto> getEntidadeCentroCustos() {
    return entidadeCentroCustos;
  }

  public List<ModuloEnum> getModulos() {
    return modulos;
  }

  @Override
  public String getId() {
    return username;
  }

  @Override
  public void setId(String id) {
    this.username = id;
  }

  public List<CentroCustoModerador> getUsuarioModerador() {
    return usuarioModerador;
  }

  /**
   * Builds an instance that holds only the key, for example to reference an existing user by
   * username.
   */
  public static Usuario of(String username) {
    Usuario usuario = new Usuario();
    usuario.setUsername(username);
    return usuario;
  }

  @SneakyThrows
  public Usuario(Usuario usuario) {
    BeanUtils.copyProperties(this, usuario);
    // Rebuilds the list with only the grants whose cost center loaded, since UsuarioCentroCusto
    // leaves that field null when the row is missing. Collecting into a new list also stops the
    // copy from sharing the list it was given by the source.
    usuarioCentrosCusto =
        usuarioCentrosCusto.stream()
            .filter(usuCen -> Objects.nonNull(usuCen.getCentroCusto()))
            .collect(Collectors.toList());
  }

  /**
   * Returns the first grant whose cost center equals the argument; entries with a null cost center
   * never match, and a null list gives an empty result.
   */
  public Optional<UsuarioCentroCusto> findByCentroCusto(ALMCentroCusto centroCusto) {
    if (usuarioCentrosCusto != null) {
      return usuarioCentrosCusto.stream()
          .filter(usuCen -> centroCusto.equals(usuCen.getCentroCusto()))
          .findFirst();
    }

    return Optional.empty();
  }

  public Optional<CentroCustoModerador> findByModerador(ALMCentroCusto centroCusto) {
    if (usuarioModerador != null) {
      return usuarioModerador.stream()
          .filter(usuMod -> centroCusto.equals(usuMod.getCentroCusto()))
          .findFirst();
    }

    return Optional.empty();
  }

  /**
   * Unlike the two finders above, this one makes no null check, since the set is final and
   * initialized at construction.
   */
  public Optional<UsuarioEntidadeCentroCusto> findByUsuarioEntidade(Entidade entidade) {
    return entidadeCentroCustos.stream()
        .filter(usrEnt -> entidade.equals(usrEnt.getEntidade()))
        .findFirst();
  }

  /**
   * Per-user grants are checked first and grant access on their own; failing that, the entity
   * grant decides. Example: with no UsuarioCentroCusto for center C but an entry for entity E, the
   * result is E's possuiPermissaoTotalByCentroCusto(C); with neither, it is FALSE.
   */
  public Boolean possuiAcessoCentroCusto(ALMCentroCusto centroCusto, Entidade entidade) {
    // Verifica se é Centro de Custo por Usuário (Permissão Parcial)
    Optional<UsuarioCentroCusto> usuarioCentroCusto = findByCentroCusto(centroCusto);
    if (usuarioCentroCusto.isPresent()) {
      return Boolean.TRUE;
    }

    // Verifica se é Centro de Custo por Usuario-Entidade (Permissão Total)
    Optional<UsuarioEntidadeCentroCusto> usuarioEntidade = findByUsuarioEntidade(entidade);
    if (usuarioEntidade.isEmpty()) {
      return Boolean.FALSE;
    }

    return usuarioEntidade.get().possuiPermissaoTotalByCentroCusto(centroCusto);
  }

  /**
   * TRUE exactly when findByModerador finds an entry for this cost center.
   */
  public Boolean possuiAcessoModerador(ALMCentroCusto centroCusto) {
    // Verifica se é Centro de Custo Moderador (Por Usuário)
    Optional<CentroCustoModerador> moderador = findByModerador(centroCusto);
    if (moderador.isPresent()) {
      return Boolean.TRUE;
    }

    return Boolean.FALSE;
  }
}

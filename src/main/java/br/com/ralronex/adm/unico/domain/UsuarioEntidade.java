package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.utils.ReadOnlyEntity;
import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.domain.support.EloEntity;

import java.io.Serializable;

import javax.persistence.ConstraintMode;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

/**
 * Representa a relação entidade x usuario do módulo Unico.
 *
 */
@Entity(name = "UsuarioEntidadeUnico")
@Table(name = "usuarioentidade", schema = "unico")
@ToString(of = "id")
@EqualsAndHashCode(of = "id")
@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
@Getter @Setter
public class UsuarioEntidade extends ReadOnlyEntity implements EloEntity<Long> {

    /**
     * Identificador
     */
    @Id
    Long id;

    /**
     * Usuario da entidade
     */
    @ManyToOne(fetch = FetchType.LAZY)
    // By usuario.id: no generated foreign key, as the other mappings of usuario key it by username.
    @JoinColumn(name = "usuario", foreignKey = @ForeignKey(ConstraintMode.NO_CONSTRAINT))
    private Usuario usuario;

    /**
     * Entidade que o usuario pertence
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "entidade")
    private Entidade entidade;

    /**
     * Indica se a entidade é principal para o usuário
     */
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean principal;

    /**
     * Identificador tipado, já que getId() devolve Serializable.
     */
    public Long getIdLong() {
        // Typed id. No generator is declared, so it is null until the row is loaded or the id is
        // set.
        return id;
    }

    /**
     * equals, hashCode and toString read only id, so they never touch the lazy usuario and
     * entidade proxies. JPQL must use the entity name UsuarioEntidadeUnico.
     */
    @Override
    public Serializable getId() {
        return this.getIdLong();
    }
}

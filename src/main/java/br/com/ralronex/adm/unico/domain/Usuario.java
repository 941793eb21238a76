/*
 * JPA mapping of a user row in unico.usuario, registered under the entity name UsuarioUnico, so
 * JPQL queries must use that name rather than Usuario. Equality, hash code and toString use only
 * id.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.utils.ReadOnlyEntity;
import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.domain.support.EloEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

/**
 * Representa um usuário do módulo Unico.
 *
 */
@Entity(name = "UsuarioUnico")
@Table(name = "usuario", schema = "unico")
@ToString(of = "id")
@EqualsAndHashCode(of = "id")
@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
@Getter @Setter
public class Usuario extends ReadOnlyEntity implements EloEntity<Long>, Serializable {

    /**
     * Identificador
     */
    @Id
    Long id;

    /**
     * Username para autenticação
     */
    @Column(name = "usuario", unique = true)
    private String username;

    /**
     * ativo is kept as text in the column and turned into a Boolean by BooleanToStringConverter on
     * every read and write.
     */
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean ativo;

    /**
     * email, nome and cpf map to columns of the same names, with no length or null constraint
     * declared.
     */
    private String email;
    private String nome;
    private String cpf;

    /**
     * Identificador tipado, já que getId() devolve Serializable.
     */
    public Long getIdLong() {
        // getId below returns this same Long, widened to Serializable.
        return id;
    }

    @Override
    public Serializable getId() {
        // Declared by hand, so Lombok's @Getter generates no getId of its own.
        return this.getIdLong();
    }

}

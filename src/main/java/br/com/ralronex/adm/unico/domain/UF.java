/*
 * JPA mapping of a federative unit row in unico.unidadefederacao, linked many-to-one to its Pais
 * through the pais column. Equality, hash code and toString use only id. Instances can be made
 * with the Lombok builder or either constructor.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.utils.ReadOnlyEntity;
import br.com.ralronex.core.domain.support.EloEntity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

/**
 * Classe jpa referência à `estado` do módulo Unico.
 */
@Entity
@Table(name = "unidadefederacao", schema = "unico")
@ToString(of = "id")
@EqualsAndHashCode(of = "id")
@AllArgsConstructor
@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
@Getter @Setter
@Builder
public class UF extends ReadOnlyEntity implements EloEntity<Long> {

    /**
     * Identificador
     */
    @Id
    Long id;

    /**
     * Sigla do UF
     */
    private String sigla;

    /**
     * País do UF
     */
    @ManyToOne
    @JoinColumn(name = "pais")
    private Pais pais;

    /**
     * Descrição do uf
     */
    private String descricao;

    /**
     * Identificador tipado, já que getId() devolve Serializable.
     */
    public Long getIdLong() {
        // Gives typed access to the key, and getId below delegates here, so both return the same
        // value, which is null until an id is set.
        return id;
    }

    @Override
    public Serializable getId() {
        // Widens the Long to Serializable; declaring getId by hand means Lombok's @Getter
        // generates none for id.
        return this.getIdLong();
    }
}

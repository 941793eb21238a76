/*
 * Maps unico.pais to an entity with id, description and a codigoBacen code, queried through QPais
 * and reached from QUF. Equality and hash use only id.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.utils.ReadOnlyEntity;
import br.com.ralronex.core.domain.support.EloEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * País do módulo Unico, referenciado pelas UFs.
 */
@Entity
@Table(name = "pais", schema = "unico")
@Getter
@Setter
@ToString(of = "id")
@EqualsAndHashCode(of = "id", callSuper = false)
@NoArgsConstructor
public class Pais extends ReadOnlyEntity implements EloEntity<Long> {

    @Id
    private Long id;

    private String descricao;

    /**
     * The column name is given explicitly as codigobacen, while queries keep using the Java name
     * codigoBacen, as QPais does.
     */
    @Column(name = "codigobacen")
    private String codigoBacen;

}

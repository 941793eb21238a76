/*
 * Maps unico.banco to an entity that exposes only its id; Agencia reaches it through its banco
 * join column.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.utils.ReadOnlyEntity;
import br.com.ralronex.core.domain.support.EloEntity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Banco do módulo Unico, referenciado pelas agências.
 */
@Entity
@Table(name = "banco", schema = "unico")
@Getter
@Setter
@ToString(of = "id")
@EqualsAndHashCode(of = "id", callSuper = false)
@NoArgsConstructor
public class Banco extends ReadOnlyEntity implements EloEntity<Long> {

    /**
     * No generation strategy is declared, so a new Banco must have its id assigned before it is
     * persisted.
     */
    @Id
    private Long id;

}

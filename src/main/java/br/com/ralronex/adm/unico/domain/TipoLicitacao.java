/*
 * JPA mapping of the unico.tipolicitacao table with id, codigo, descricao and the codcontab
 * column, where equality, hash and toString use the id only.
 */
package br.com.ralronex.adm.unico.domain;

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
 * Classe jpa referência ao tipo de licitação do módulo Unico.
 */
@Entity
@Table(name = "tipolicitacao", schema = "unico")
@ToString(of = "id")
@EqualsAndHashCode(of = "id")
@NoArgsConstructor
@Getter @Setter
public class TipoLicitacao implements EloEntity<Long> {

    /**
     * No generator is declared, so the id must be set before the entity is saved.
     */
    @Id
    private Long id;

    private Long codigo;

    private String descricao;

    /**
     * Código contábil.
     */
    @Column(name = "codcontab")
    private String codContab;

}

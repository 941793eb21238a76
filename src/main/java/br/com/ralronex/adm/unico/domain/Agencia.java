/*
 * Maps a row of unico.agencia to a JPA entity holding code, description and many-to-one links to
 * Banco and Cidade. Equality and hash use only id, so two instances that both lack an id compare
 * equal.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.utils.ReadOnlyEntity;
import br.com.ralronex.core.domain.support.EloEntity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Agência bancária do módulo Unico. Equality and toString use only id.
 */
@Entity
@Table(name = "agencia", schema = "unico")
@Getter
@Setter
@ToString(of = "id")
@EqualsAndHashCode(of = "id", callSuper = false)
@NoArgsConstructor
public class Agencia extends ReadOnlyEntity implements EloEntity<Long> {

    @Id
    private Long id;

    private String codigo;

    private String descricao;

    /**
     * JPA fetches a many-to-one eagerly by default, so loading an Agencia also loads the Banco
     * named by its banco column.
     */
    @ManyToOne
    @JoinColumn(name = "banco")
    private Banco banco;

    @ManyToOne
    @JoinColumn(name = "cidade")
    private Cidade cidade;

}

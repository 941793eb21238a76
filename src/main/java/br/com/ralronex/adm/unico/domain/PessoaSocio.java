/*
 * JPA entity for a row of unico.sociopessoa that links a pessoa to a socio with a funcao, all
 * three held as plain Long ids rather than entity associations. Equality and toString use only id.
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

@Entity
@Getter
@Setter
@ToString(of = "id")
@EqualsAndHashCode(of = "id")
@Table(name = "sociopessoa", schema = "unico")
@NoArgsConstructor
public class PessoaSocio implements EloEntity<Long> {

    @Id
    private Long id;

    /**
     * These are raw key values, so reading one loads no related entity and JPA does not check them
     * against other tables.
     */
    @Column(name = "pessoa")
    private Long pessoa;

    @Column(name = "socio")
    private Long socio;

    @Column(name = "funcao")
    private Long funcao;

}

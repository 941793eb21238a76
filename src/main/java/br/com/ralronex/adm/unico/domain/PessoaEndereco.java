/*
 * Maps unico.pessoaendereco to an entity whose address fields are embedded from Endereco into the
 * same row. Equality and hash use only id.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.utils.ReadOnlyEntity;
import br.com.ralronex.core.domain.support.EloEntity;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Endereço de uma pessoa. The pessoa foreign key is mapped from Pessoa.enderecos.
 */
@Entity
@Table(name = "pessoaendereco", schema = "unico")
@Getter
@Setter
@ToString(of = "id")
@EqualsAndHashCode(of = "id", callSuper = false)
@NoArgsConstructor
public class PessoaEndereco extends ReadOnlyEntity implements EloEntity<Long> {

    @Id
    private Long id;

    /**
     * Unlike conta in PessoaBanco and contato in PessoaContato, this starts null, so getEndereco()
     * can return null on a new instance.
     */
    @Embedded
    private Endereco endereco;

}

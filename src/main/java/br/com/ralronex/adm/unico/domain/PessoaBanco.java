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
 * Conta bancária de uma pessoa. The pessoa foreign key is mapped from Pessoa.bancosPessoa; conta
 * starts as an empty account, so getConta() is never null on a new instance.
 */
@Entity
@Table(name = "pessoabanco", schema = "unico")
@Getter
@Setter
@ToString(of = "id")
@EqualsAndHashCode(of = "id", callSuper = false)
@NoArgsConstructor
public class PessoaBanco extends ReadOnlyEntity implements EloEntity<Long> {

    @Id
    private Long id;

    @Embedded
    private PessoaConta conta = new PessoaConta();

}

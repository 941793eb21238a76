package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.utils.ReadOnlyEntity;
import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.domain.support.EloEntity;

import javax.persistence.Convert;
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
 * Contato de uma pessoa. The pessoa foreign key is mapped from Pessoa.contatos; contato starts
 * empty, so getContato() is never null on a new instance.
 */
@Entity
@Table(name = "pessoacontato", schema = "unico")
@Getter
@Setter
@ToString(of = "id")
@EqualsAndHashCode(of = "id", callSuper = false)
@NoArgsConstructor
public class PessoaContato extends ReadOnlyEntity implements EloEntity<Long> {

    @Id
    private Long id;

    @Convert(converter = BooleanToStringConverter.class)
    private Boolean principal = Boolean.FALSE;

    @Embedded
    private Contato contato = new Contato();

}

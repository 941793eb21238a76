/*
 * Embeds an address's columns in the owning entity's table, with city, street and district held as
 * many-to-one references through the cidade, logradouro and bairro join columns.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.utils.ReadOnlyEntity;
import br.com.ralronex.core.converter.EnderecoTipoConverter;
import br.com.ralronex.core.enumerable.common.EnderecoTipo;

import javax.persistence.Convert;
import javax.persistence.Embeddable;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Embeddable
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@EqualsAndHashCode(callSuper = false)
public class Endereco extends ReadOnlyEntity {
    private Long cep;

    @ManyToOne
    @JoinColumn(name = "cidade")
    private Cidade cidade;


    @ManyToOne
    @JoinColumn(name = "logradouro")
    private Logradouro logradouro;

    private String numero;
    private String complemento;

    @ManyToOne
    @JoinColumn(name = "bairro")
    private Bairro bairro;

    /**
     * The type goes through EnderecoTipoConverter and starts as RESIDENCIAL when built with the
     * no-argument constructor; the all-arguments constructor takes whatever is passed.
     */
    @Convert(converter = EnderecoTipoConverter.class)
    private EnderecoTipo tipo = EnderecoTipo.RESIDENCIAL;
}

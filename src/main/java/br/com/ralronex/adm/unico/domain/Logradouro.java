/*
 * Entity for rows of unico.logradouro, holding a description linked to a Cidade and a
 * TipoLogradouro, with an inactive flag stored through a Boolean-to-string converter. Instances
 * come from the no-arg constructor, the all-args constructor or the Lombok builder.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.utils.ReadOnlyEntity;
import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.domain.support.EloEntity;

import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Entity
@Table(name = "logradouro", schema = "unico")
@Getter
@Setter
@ToString(of = "id")
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(of = "id")
@Builder
public class Logradouro extends ReadOnlyEntity implements EloEntity<Long> {

    @Id
    private Long id;

    private String descricao;

    @ManyToOne
    @JoinColumn(name = "cidade")
    private Cidade cidade;

    @ManyToOne
    @JoinColumn(name = "tipologradouro")
    private TipoLogradouro tipoLogradouro;

    @Convert(converter = BooleanToStringConverter.class)
    private Boolean inativo = false;
}

/*
 * Read-only JPA entity for a neighbourhood in unico.bairro, linked to its Cidade through the
 * cidade foreign key column and flagged inactive as text via BooleanToStringConverter.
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

/**
 * Equality, hashing and toString use only the id, ignoring description, city and any
 * ReadOnlyEntity state, so two instances with the same id compare equal.
 */
@Getter
@Setter
@ToString(of = "id")
@EqualsAndHashCode(of = "id", callSuper = false)
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Entity
@Table(name = "bairro", schema = "unico")
public class Bairro extends ReadOnlyEntity implements EloEntity<Long> {

    @Id
    private Long id;

    private String descricao;

    @ManyToOne
    @JoinColumn(name = "cidade")
    private Cidade cidade;

    @Convert(converter = BooleanToStringConverter.class)
    private Boolean inativo = Boolean.FALSE;

}

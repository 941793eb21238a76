/*
 * JPA mapping of the unico.tipologradouro table that extends ReadOnlyEntity and holds a
 * description and sigla; equals, hashCode and toString all use id only.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.utils.ReadOnlyEntity;
import br.com.ralronex.core.domain.support.EloEntity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Entity
@Table(name = "tipologradouro", schema = "unico")
@Data
@ToString(of = "id")
@EqualsAndHashCode(of = "id")
public class TipoLogradouro extends ReadOnlyEntity implements EloEntity<Long> {

    @Id
    private Long id;

    private String descricao;

    private String sigla;

}

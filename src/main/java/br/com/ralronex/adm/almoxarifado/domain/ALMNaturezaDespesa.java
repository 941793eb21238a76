package br.com.ralronex.adm.almoxarifado.domain;

import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.metamodel.annotation.Caption;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.envers.Audited;
import org.hibernate.validator.constraints.Length;

/**
 * A natureza de despesa as the almoxarifado reads it. The id is the despesa code itself, so it is
 * assigned, never generated.
 */
@Entity
@Table(name = "est_naturezadespesa")
@Audited
@Data
@EqualsAndHashCode(of = "id")
public class ALMNaturezaDespesa extends AlmoxarifadoEntity<String> {

    @Id
    @Column(name = "despesa")
    @Caption("Código")
    private String id;

    @Caption("Descrição")
    @Length(max = 100)
    private String descricao;

    @Convert(converter = BooleanToStringConverter.class)
    @Column(name = "permitemovimentacao")
    @Caption("Permite Movimentação")
    private Boolean permiteMovimentacao;
}

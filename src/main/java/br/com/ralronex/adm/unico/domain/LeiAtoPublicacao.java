/*
 * JPA entity for rows of unico.leiatopublicacao: a publication record that must point to a
 * VeiculoPublicacao and carries edition number, edition year, publication date, page and a
 * principal flag. @DynamicUpdate makes Hibernate list only changed columns in its UPDATE
 * statements, and equality and hashing use the id alone.
 */
package br.com.ralronex.adm.unico.domain;

import static java.lang.Boolean.FALSE;

import br.com.ralronex.adm.domain.converter.BooleanToStringConverter;
import br.com.ralronex.core.domain.support.EloEntity;
import br.com.ralronex.core.metamodel.annotation.ToModel;

import java.time.LocalDate;
import java.util.Optional;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "leiatopublicacao", schema = "unico")
@DynamicUpdate
@Getter
@Setter
@ToString(of = {"id", "numeroEdicao", "anoEdicao"})
@EqualsAndHashCode(of = "id")
@NoArgsConstructor
public class LeiAtoPublicacao implements EloEntity<Long> {

    // There is no generator annotation, so the id has to be assigned before the entity is
    // persisted.
    @Id
    private Long id;

    @ManyToOne
    @NotNull
    @ToModel(of = {"id", "descricao"})
    @JoinColumn(name = "veiculopublicacao", referencedColumnName = "id")
    private VeiculoPublicacao veiculoPublicacao;

    @Column(name = "numeroedicao")
    private Long numeroEdicao;

    // Validation accepts years 1900 through 3000 inclusive; a null year passes, because @Min and
    // @Max ignore null.
    @Max(3000)
    @Min(1900)
    @Column(name = "anoedicao")
    private Long anoEdicao;

    @Column(name = "datapublicacao")
    private LocalDate dataPublicacao;

    @Convert(converter = BooleanToStringConverter.class)
    private Boolean principal;

    // The 50-character cap is a validation rule, not a column length.
    @Length(max = 50)
    private String pagina;

    // Replaces the Lombok getter so that readers get FALSE instead of null when the flag is unset;
    // the field itself keeps its null.
    public Boolean getPrincipal() {
        return Optional.ofNullable(principal).orElse(FALSE);
    }

}

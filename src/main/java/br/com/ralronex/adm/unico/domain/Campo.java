/*
 * JPA entity for a form field in unico.campo, belonging to a GrupoCampo and owning its validations
 * and answer options. Both child lists are mapped through a campo_id column on the child tables
 * and cascade every operation. Saving or deleting a Campo therefore saves or deletes its children
 * as well.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.domain.support.EloEntity;
import br.com.ralronex.unico.client.domain.TipoCampo;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.validator.constraints.Length;

@Getter
@Setter
@Entity
@Table(name = "campo", schema = "unico")
public class Campo implements EloEntity<Long> {

    @Id
    private Long id;

    @NotNull
    private Long ordem;

    @NotBlank
    @Length(max = 100)
    private String identificador;

    @NotBlank
    @Length(max = 250)
    private String descricao;

    @NotNull
    private Long codigo;

    /**
     * Loaded lazily and left out of JSON, so serializing a Campo does not pull in its group; the
     * column is not updatable, so a field cannot be moved to another group by updating it.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "grupocampo_id", updatable = false, nullable = false)
    @JsonIgnore
    private GrupoCampo grupoCampo;

    @NotNull
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean obrigatorio = Boolean.FALSE;

    @NotNull
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean ativo = Boolean.TRUE;

    /**
     * Stored by constant name, so renaming a TipoCampo constant breaks existing rows.
     */
    @NotNull
    @Enumerated(EnumType.STRING)
    private TipoCampo tipo;

    /**
     * With orphanRemoval, removing an element from this list deletes its row on flush.
     */
    @JoinColumn(name = "campo_id", updatable = false, nullable = false)
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.LAZY)
    private List<Validacao> validacoes = new ArrayList<>();

    /**
     * Options are loaded sorted by their codigo.
     */
    @OrderBy("codigo")
    @JoinColumn(name = "campo_id", updatable = false, nullable = false)
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.LAZY)
    private List<Alternativa> alternativas = new ArrayList<>();

    @Length(max = 4000)
    private String respostaEsperada;

    @Length(max = 4000)
    private String api;

    @Length(max = 4000)
    private String parecerPadrao;

}

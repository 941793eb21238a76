package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.domain.support.EloEntity;
import br.com.ralronex.core.metamodel.annotation.Caption;
import br.com.ralronex.unico.client.domain.TipoValidacao;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

import org.hibernate.validator.constraints.Length;

/**
 * Representa uma validação configurada para um documento.
 *
 */

@Entity
@Table(name = "validacao", schema = "unico")
@FieldDefaults(level = AccessLevel.PRIVATE)
@Getter @Setter
public class Validacao implements EloEntity<Long>, Serializable {

    /**
     * Identificador
     */
    @Id
    private Long id;

    /**
     * Tipo de validação configurada para o documento;
     */
    @NotNull
    @Enumerated(EnumType.STRING)
    private TipoValidacao tipo;

    /**
     * Campo referente a exibição dinâmica caso seja validação;
     */
    @Caption("Campo Dependente")
    @Column(name = "campodependente")
    @Length(max = 100)
    private String campoDependente;

    /**
     * Informativo usado para definir se o campo dependente é obrigatório;
     */
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean dinamico = Boolean.TRUE;

    /**
     * Valor que o campo dependente deve ter para ser exibido;
     */
    @Length(max = 250)
    private String valor;

    /**
     * Identificador tipado, já que getId() devolve Serializable.
     */
    public Long getIdLong() {
        // Typed id. No generator is declared, so it must be set before persisting.
        return id;
    }

    /**
     * There is no equals or hashCode override, so two objects for the same row are equal only when
     * they are the same instance.
     */
    @Override
    public Serializable getId() {
        // tipo is stored by constant name, so renaming a TipoValidacao constant breaks reading
        // existing rows. Reordering the constants does not.
        return getIdLong();
    }
}

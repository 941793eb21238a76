/*
 * JPA entity recording one monthly emission for an identifier and an entity. It holds the month,
 * the year, ultimoCodigoTce, and an emission string stored through ByteToStringConverter, plus
 * audit data. Unlike ModeloDados, its equality and hashCode list every field, including id and
 * audit, so two rows with the same data but different ids are not equal.
 */
package br.com.ralronex.adm.modelodados.domain;

import br.com.ralronex.adm.domain.converter.ByteToStringConverter;
import br.com.ralronex.adm.domain.support.AuditInfo;
import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.domain.support.Auditable;
import br.com.ralronex.core.domain.support.EloEntity;

import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.GenericGenerator;

@Getter @Setter
@ToString
@EqualsAndHashCode(of = {"entidade", "mes", "ano", "ultimoCodigoTce", "id", "identificador", "emissao", "audit"})
@NoArgsConstructor
@Entity
@Table(name = "modelodadosemissaomensal")
@EntityListeners(AuditListener.class)
public class ModeloDadosEmissaoMensal implements Auditable, EloEntity<UUID> {

    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private UUID id;

    @NotNull
    private String identificador;

    private Long entidade;

    @NotNull
    private Long mes;

    @NotNull
    private Long ano;

    @Column(name = "ultimocodigotce")
    private Long ultimoCodigoTce;

    // Required, and converted between the String held here and its stored form by
    // ByteToStringConverter.
    @NotNull
    @Convert(converter = ByteToStringConverter.class)
    private String emissao;

    @Embedded
    private AuditInfo audit;


    // Sets only the four identifying fields, leaving id, ultimoCodigoTce, emissao and audit null.
    // emissao must still be set before @NotNull validation passes.
    public ModeloDadosEmissaoMensal(String identificador, Long entidade, Long mes, Long ano) {
        this.identificador = identificador;
        this.entidade = entidade;
        this.mes = mes;
        this.ano = ano;
    }

}

/*
 * JPA entity for a data model: a named, categorized record with a UUID key, audit data and an
 * owned list of SQL variables. Three transient fields carry a template's HTML and a file name and
 * path, and none of them is persisted. Equality and hashCode use only id, so two unsaved instances
 * with null ids compare equal. toString skips sqls, so printing an entity never reads that
 * collection.
 */
package br.com.ralronex.adm.modelodados.domain;

import br.com.ralronex.adm.arquivo.domain.DomainEntity;
import br.com.ralronex.adm.domain.converter.BooleanToStringConverter;
import br.com.ralronex.adm.domain.support.AuditInfo;
import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.domain.support.Auditable;
import br.com.ralronex.adm.enums.ClassificacaoOperacaoEnum;
import br.com.ralronex.adm.modelodados.enums.TipoModeloEnum;
import br.com.ralronex.core.domain.support.EloEntity;
import br.com.ralronex.core.metamodel.annotation.Caption;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.validator.constraints.Length;

@Getter
@Setter
@ToString(exclude = "sqls")
@EqualsAndHashCode(of = "id")
@NoArgsConstructor
@Entity
@Table(name = "modelodados")
@EntityListeners(AuditListener.class)
public class ModeloDados implements EloEntity<UUID>, Auditable, DomainEntity<UUID> {

    /**
     * Hibernate's uuid2 generator assigns the id on persist, so it is null on a new instance
     * before saving.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private UUID id;

    @NotNull
    @Length(max = 200)
    @Caption("Nome")
    private String nome;

    private Long entidade;

    private Long exercicio;

    @Caption("Código")
    private Long codigo;

    /**
     * Defaults to true on new instances and is written through BooleanToStringConverter as a text
     * value.
     */
    @Caption("Ativo")
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean ativo = true;

    @NotNull
    @Enumerated(EnumType.STRING)
    @Caption("Categoria")
    private CategoriaModelo categoria;

    @Enumerated(EnumType.STRING)
    @Caption("Classificação da operação")
    @Column(name = "classificacaooperacao")
    private ClassificacaoOperacaoEnum classificacaoOperacao;

    @NotNull
    @Enumerated(EnumType.STRING)
    @Caption("Tipo")
    private TipoModeloEnum tipo = TipoModeloEnum.EDITOR;

    /**
     * The inverse side of the link, keyed by each child's modelo field, so a child is linked only
     * when its modelo points at this entity. Saving the parent cascades to the children, and
     * removing an element from this list deletes its row on flush.
     */
    @OneToMany(mappedBy = "modelo", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<VariavelSqlModelo> sqls = new ArrayList<>();

    @Embedded
    private AuditInfo audit;

    /**
     * Starts as an empty string rather than null and is never stored.
     */
    @Transient
    private String templateHtml = "";

    @Transient
    private String arquivoNome;

    @Transient
    private String arquivoFullPath;

}

/*
 * Maps one legal act record to the unico.leiato table as a JPA entity tracked by Hibernate Envers.
 * The record requires a number, a year, an issuing entity, a scope and a nature, and it holds
 * optional dates, credit amounts, percentages and display flags. Lookups and related entities are
 * referenced without being audited, attached files and publications are owned child rows, and an
 * act can point to another act through leiAut. Lombok generates the accessors, the builder and the
 * constructors.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.domain.converter.BooleanToStringConverter;
import br.com.ralronex.adm.unico.converter.AtoEsferaGovernoConverter;
import br.com.ralronex.core.metamodel.annotation.MetaModelIgnore;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.envers.Audited;
import org.hibernate.envers.RelationTargetAuditMode;
import org.hibernate.validator.constraints.Length;

/**
 * With NOT_AUDITED at class level, Envers records revisions of this table but stores only the ids
 * of related entities, not their history. Equality and hash code come from id alone, and toString
 * prints only id, so neither of them reads lazy associations.
 */
@Entity
@Table(name = "leiato", schema = "unico")
@Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(of = "id")
@ToString(onlyExplicitlyIncluded = true)
public class LeiAto implements Serializable {

    /**
     * No generation strategy is declared, so the id must be set before the entity is persisted.
     */
    @Id
    @ToString.Include
    private Long id;

    @NotNull
    private Long numero;

    @NotNull
    private Long ano;

    @NotNull
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "entidade", referencedColumnName = "id")
    private Entidade entidade;

    /**
     * Joins on Modulo's modulo column rather than on its id, and loads lazily like entidade.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "modulo", referencedColumnName = "modulo")
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private Modulo modulo;

    /**
     * Uses the default eager fetch and has no NotNull, so the document type is optional and is
     * loaded together with the act.
     */
    @ManyToOne
    @JoinColumn(name = "tipoleidocumento", referencedColumnName = "id")
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private TipoLeiDocumento tipoLeiDocumento;

    @NotNull
    @ManyToOne
    @JoinColumn(name = "tipoleiescopo", referencedColumnName = "id")
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private TipoLeiEscopo tipoLeiEscopo;

    @NotNull
    @ManyToOne
    @JoinColumn(name = "tipoleinatureza", referencedColumnName = "id")
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private TipoLeiNatureza tipoLeiNatureza;

    @Column(name = "dataato")
    private LocalDate dataAto;

    @Column(name = "datapublicacao")
    private LocalDate dataPublicacao;

    @NotNull
    @Column(name = "datacadastro")
    private LocalDate dataCadastro;

    @Column(name = "datageracaotc")
    private LocalDate dataGeracaoTC;

    @Column(name = "idtce")
    private Long idTce;

    @Length(max = 20)
    @Column(name = "numerotce")
    private String numeroTce;

    @Column(name = "anoinicio")
    private Long anoInicio;

    @Length(max = 50)
    private String pagina;

    @Column(name = "numeroedicao")
    private Long numeroEdicao;

    @Column(name = "anoedicao")
    private Long anoEdicao;

    @Length(max = 4000)
    private String sumula;

    /**
     * Defaults to TRUE on instances made with the no-args constructor, while the other three flags
     * default to FALSE. All four flags pass through BooleanToStringConverter when read from and
     * written to their columns.
     */
    @Column(name = "mostraportal")
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean mostraPortal = Boolean.TRUE;

    @Column(name = "mostrapessoal")
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean mostraPessoal = Boolean.FALSE;

    @Column(name = "mostrareceita")
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean mostraReceita = Boolean.FALSE;

    @Column(name = "mostradespesa")
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean mostraDespesa = Boolean.FALSE;

    @Column(name = "valorsuplementar")
    private BigDecimal valorSuplementar;

    @Column(name = "valorespecial")
    private BigDecimal valorEspecial;

    @Column(name = "valorextraordinario")
    private BigDecimal valorExtraordinario;

    @Column(name = "valorsuperavit")
    private BigDecimal valorSuperavit;

    @Column(name = "valorsuperavitvinculado")
    private BigDecimal valorSuperavitVinculado;

    @Column(name = "valorexcesso")
    private BigDecimal valorExcesso;

    @Column(name = "valorexcessovinculado")
    private BigDecimal valorExcessoVinculado;

    @Column(name = "valoranulacao")
    private BigDecimal valorAnulacao;

    @Column(name = "valoroperacaodecredito")
    private BigDecimal valorOperacaoDeCredito;

    @Column(name = "valorsemdespcorrespondente")
    private BigDecimal valorSemDespCorrespondente;

    @Column(name = "percsuplementacao")
    private BigDecimal percSuplementacao;

    @Column(name = "percopcredaro")
    private BigDecimal percOpCredaro;

    @Column(name = "percopcredint")
    private BigDecimal percOpCredInt;

    @Column(length = 1)
    private AtoSituacao situacao;

    /**
     * Stored in a one-character column through AtoEsferaGovernoConverter.
     */
    @Column(name = "esferagoverno", length = 1)
    @Convert(converter = AtoEsferaGovernoConverter.class)
    private AtoEsferaGoverno esferaGoverno;

    @Column(name = "datainiciovigencia")
    private LocalDate dataInicioVigencia;

    @Column(name = "datafimvigencia")
    private LocalDate dataFimVigencia;

    /**
     * Self-reference through the leiautorizativa column to another act, fetched eagerly because
     * that is the default for ManyToOne.
     */
    @ManyToOne
    @JoinColumn(name = "leiautorizativa")
    @MetaModelIgnore
    private LeiAto leiAut;

    /**
     * The foreign key lives in the child table's leiato column, which is set on insert, never
     * updated and may not be null. With cascade ALL and orphanRemoval, saving the act saves its
     * files, and removing an entry from this list deletes that row. Because the field is final,
     * Lombok generates no setter for it, so callers change the list returned by the getter instead
     * of replacing it.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "leiato", updatable = false, nullable = false)
    private final List<LeiAtoArquivo> arquivos = new ArrayList<>();

    /**
     * Follows the same ownership rules as arquivos, applied to the publication rows.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "leiato", updatable = false, nullable = false)
    private final List<LeiAtoPublicacao> publicacoes = new ArrayList<>();

    /**
     * A second, optional link to an Entidade, separate from the required entidade and also loaded
     * lazily.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "entidadeorigem", referencedColumnName = "id")
    private Entidade entidadeOrigem;

}

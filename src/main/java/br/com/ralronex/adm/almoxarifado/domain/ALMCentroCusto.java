/*
 * JPA entity for an almoxarifado cost centre, mapped to est_centrocusto and audited by Envers.
 * Most behaviour flags are Booleans that default to FALSE and are persisted through string
 * converters. Sections and moderators are owned child collections: they are saved and deleted with
 * this row. When a session enables the byEntidade filter, loaded rows are limited to one entidade.
 * The centroDeConsumo flag feeds three things: the isOrigem/isDestino checks, the DESTINO/ORIGEM
 * constants and the read-only tipoCentroConsumoEnum formula.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import br.com.ralronex.adm.almoxarifado.enums.TipoCentroConsumoEnum;
import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.patrimonio.domain.Responsavel;
import br.com.ralronex.adm.unico.domain.Bairro;
import br.com.ralronex.adm.unico.domain.Cidade;
import br.com.ralronex.adm.unico.domain.Entidade;
import br.com.ralronex.adm.unico.domain.Logradouro;
import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.core.converter.BooleanToAtivoInativoConverter;
import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.metamodel.annotation.Caption;
import br.com.ralronex.core.metamodel.annotation.MetaModelIgnore;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.querydsl.core.annotations.PropertyType;
import com.querydsl.core.annotations.QueryType;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.Filter;
import org.hibernate.annotations.FilterDef;
import org.hibernate.annotations.Formula;
import org.hibernate.annotations.ParamDef;
import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;
import org.hibernate.envers.RelationTargetAuditMode;
import org.hibernate.validator.constraints.Length;

/**
 * toString prints only id and descricao, so logging never touches the lazy associations. Equality
 * and hashCode use only id, so two instances whose id is still null compare equal.
 */
@Entity
@Getter
@Setter
@ToString(of = { "id", "descricao" })
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@Table(name = "est_centrocusto")
@FilterDef(name = "byEntidade", defaultCondition = "entidade = :entidade", parameters = @ParamDef(name = "entidade", type = "org.hibernate.type.IntegerType"))
@Filter(name = "byEntidade")
@Audited
@EntityListeners(AuditListener.class)
public class ALMCentroCusto extends AlmoxarifadoEntity<Long> {

    // centroDeConsumo TRUE marks a destination (consumption centre) and FALSE marks an origin;
    // isDestino and isOrigem compare against these constants.
    public static final Boolean DESTINO = Boolean.TRUE;
    public static final Boolean ORIGEM = Boolean.FALSE;

    @Id
    @Column(name = "IDKEY")
    @Caption(value = "Código")
    @EloSequence(sequenceName = "S_EST_CENTROCUSTO_ID", applyOnMerge = true)
    @EqualsAndHashCode.Include
    private Long id;

    // The revision records this reference, but Entidade itself is not versioned by Envers.
    @ManyToOne(fetch = FetchType.LAZY)
    @Caption(value = "Entidade")
    @JoinColumn(name = "entidade")
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private Entidade entidade;

    // The sequence name template refers to entidade.id, so the generated code depends on the
    // entidade set on this instance.
    @Column(name = "centrocusto")
    @Caption(value = "Código")
    @EloSequence(sequenceName = "GEN_CENTROCUSTO__#{entidade.id}", applyOnMerge = true)
    private Long centroCusto;

    // PropertyType.NONE leaves this path out of the generated Querydsl type, so queries cannot
    // navigate through orgao.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "orgao_id")
    @Caption("Orgão")
    @NotAudited
    @QueryType(PropertyType.NONE)
    private ORCUnidade orgao;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "unidade_id")
    @Caption("Unidade")
    @NotAudited
    @QueryType(PropertyType.NONE)
    private ORCUnidade unidade;

    @Length(max = 10)
    @Caption(value = "Projeto Atividade")
    private String projetoAtividade;

    @Length(max = 100)
    @Caption(value = "Descrição")
    private String descricao;

    @Length(max = 40)
    @Caption(value = "Local")
    private String local;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "RESPONSAVEL_ID")
    @Caption("Responsável")
    @NotAudited
    @QueryType(PropertyType.NONE)
    private Responsavel responsavel;

    @ManyToOne
    @JoinColumn(name = "tipocc")
    @Caption("Tipo Centro Custo")
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private TipoCentroCusto tipoCentroCusto;

    @Convert(converter = BooleanToStringConverter.class)
    @Column(name = "consumosn")
    @Caption(value = "Centro de Consumo")
    private Boolean centroDeConsumo = Boolean.FALSE;

    // Unlike the other flags, this one is stored through BooleanToAtivoInativoConverter, so its
    // column encoding differs from the consumosn-style columns.
    @Column(name = "ativoinativoai")
    @Convert(converter = BooleanToAtivoInativoConverter.class)
    @Caption(value = "Ativo")
    private Boolean ativo = Boolean.TRUE;

    @Convert(converter = BooleanToStringConverter.class)
    @Column(name = "mapaarmazenagem")
    @Caption("Gera Mapa de Armazenagem")
    private Boolean geraMapaArmazenagem = Boolean.FALSE;

    @Convert(converter = BooleanToStringConverter.class)
    @Column(name = "respsaida")
    @Caption("Responsável pela Saída")
    private Boolean isResponsavelSaida = Boolean.FALSE;

    @Convert(converter = BooleanToStringConverter.class)
    @Caption("Usa Requisição Automática")
    private Boolean requisicaoAutomatica = Boolean.FALSE;

    @Convert(converter = BooleanToStringConverter.class)
    @Caption("Obriga Seção na Requisição")
    private Boolean obrigaSecaoRequisicao = Boolean.FALSE;

    @Convert(converter = BooleanToStringConverter.class)
    @Column(name = "saidazeradasn")
    @Caption("Permite Saída com Quantidade Zerada")
    private Boolean saidaZerada = Boolean.FALSE;

    @Convert(converter = BooleanToStringConverter.class)
    @Column(name = "utilizabalancasn")
    @Caption("Integrado com Balança")
    private Boolean utilizaBalanca = Boolean.FALSE;

    @Convert(converter = BooleanToStringConverter.class)
    @Column(name = "permitereqsemsaldosn")
    @Caption("Permite Requisições Sem Saldo")
    private Boolean permiteRequisicaoSemSaldo = Boolean.FALSE;

    @Convert(converter = BooleanToStringConverter.class)
    @Column(name = "motoristasn")
    @Caption("Informa Motorista")
    private Boolean informaMotorista = Boolean.FALSE;

    @Convert(converter = BooleanToStringConverter.class)
    @Column(name = "reqpadraosn")
    @Caption("Utiliza Requisição Padrão")
    private Boolean requisicaoPadrao = Boolean.FALSE;

    @Convert(converter = BooleanToStringConverter.class)
    @Column(name = "apenasitemcomcota")
    @Caption("Utiliza apenas item com cota definida")
    private Boolean apenasItemComCota = Boolean.FALSE;

    @Convert(converter = BooleanToStringConverter.class)
    @Column(name = "guiacega")
    @Caption("Controle de guia cega")
    private Boolean guiaCega = Boolean.FALSE;

    @Convert(converter = BooleanToStringConverter.class)
    @Column(name = "exibesaldorequisicao")
    @Caption("Exibe saldo na requisição")
    private Boolean exibeSaldoRequisicao = Boolean.FALSE;

    @Convert(converter = BooleanToStringConverter.class)
    @Column(name = "exibesaldosaida")
    @Caption("Exibe saldo na saida")
    private Boolean exibeSaldoSaida = Boolean.FALSE;

    // Bean validation rejects a null here; the FALSE initializer makes new instances pass unless a
    // caller sets null explicitly.
    @NotNull
    @Convert(converter = BooleanToStringConverter.class)
    @Column(name = "iniciaarmazenagembloqueada")
    @Caption("Inicia Armazenagem Bloqueada")
    private Boolean iniciaArmazenagemBloqueada = Boolean.FALSE;

    @NotNull
    @Convert(converter = BooleanToStringConverter.class)
    @Column(name = "iniciaseparacaofinalizada")
    @Caption("Inicia Separação/Saída Finalizada")
    private Boolean iniciaSeparacaoFinalizada = Boolean.FALSE;

    @Convert(converter = BooleanToStringConverter.class)
    @Caption("Bloquear")
    private Boolean bloqueado = Boolean.FALSE;

    @Embedded
    private Alocador alocador;

    // Cascade ALL with orphanRemoval means that removing a section from this list deletes its row
    // on flush. The field is final, so Lombok creates no setter; change the contents, never the
    // list. Serializing each section without its centroCusto back-reference prevents a JSON cycle.
    @Caption(value = "")
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, mappedBy = "centroCusto")
    @JsonIgnoreProperties(value = { "centroCusto" })
    private final List<CentroCustoSecao> secoes = new ArrayList<>();

    // Owned the same way as secoes. This field is also excluded from the metamodel.
    @Caption(value = "")
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, mappedBy = "centroCusto")
    @MetaModelIgnore
    private final List<CentroCustoModerador> moderadores = new ArrayList<>();

    @Convert(converter = BooleanToStringConverter.class)
    @Column(name = "moderadorrequisicao")
    @Caption("Usa Moderação Requisição")
    private Boolean isModeradorRequisicao = Boolean.FALSE;

    // The database computes this on load, and it is never written. A row with consumosn 'S' reads
    // as CENTRO_CONSUMO; 'N', null or any other value reads as ALMOXARIFADO. Changing
    // centroDeConsumo in memory does not update this field until the entity is reloaded.
    @NotAudited
    @Enumerated(EnumType.STRING)
    @Caption("Tipo")
    @Formula("(CASE WHEN consumosn = 'S' THEN 'CENTRO_CONSUMO' ELSE 'ALMOXARIFADO' END)")
    private TipoCentroConsumoEnum tipoCentroConsumoEnum;

    // orphanRemoval is set, but there is no cascade, so new UsuarioCentroCusto entries must be
    // persisted on their own. The field is hidden from JSON and from auditing.
    @JsonIgnore
    @NotAudited
    @OneToMany(orphanRemoval = true, mappedBy = "centroCusto")
    private List<UsuarioCentroCusto> usuarioCentroCusto = new ArrayList<>();

    @JoinColumn(name = "cidade_id")
    @ManyToOne(fetch = FetchType.LAZY)
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private Cidade cidade;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "logradouro_id")
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private Logradouro logradouro;

    @JoinColumn(name = "bairro_id")
    @ManyToOne(fetch = FetchType.LAZY)
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private Bairro bairro;

    // Link to the accounting cost centre through column centrocusto_cc. It is separate from the
    // centroCusto code field above.
    @JoinColumn(name = "centrocusto_cc")
    @ManyToOne(fetch = FetchType.LAZY)
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private CTBCentroCusto centroCustoCC;

    @Column(length = 10)
    private String numeroEndereco;

    @Column(length = 250)
    private String complementoEndereco;

    @Column(length = 10)
    private String cep;

    @Column(length = 15)
    private String telefone;

    private Long quantidadeServidores;

    @Convert(converter = BooleanToStringConverter.class)
    @Column(name = "bloqueiacrossdocking")
    @Caption("Bloqueia Cross-Docking")
    private Boolean bloqueiaCrossDocking = Boolean.FALSE;


    // Leaves every field at its initializer: flags FALSE, ativo TRUE, empty child lists.
    public ALMCentroCusto() {
    }

    // this() keeps the field initializers in place. A null centroDeConsumo passed here overwrites
    // the FALSE default, and then isOrigem and isDestino both return false.
    public ALMCentroCusto(Long id, Entidade entidade, Boolean centroDeConsumo) {
        this();
        this.id = id;
        this.entidade = entidade;
        this.centroDeConsumo = centroDeConsumo;
    }

    // Builds a detached instance that carries only an id. It can stand as an association target
    // when only the key matters. All other fields keep their defaults.
    public static ALMCentroCusto of(Long id) {
        ALMCentroCusto centroCusto = new ALMCentroCusto();
        centroCusto.setId(id);
        return centroCusto;
    }

    // Fills only the four fields that a listing needs. Passing ativo as null overrides the TRUE
    // default.
    public static ALMCentroCusto of(Long id, Long centroCustoLong, String descricao, Boolean ativo) {
        ALMCentroCusto centroCusto = new ALMCentroCusto();
        centroCusto.setId(id);
        centroCusto.setCentroCusto(centroCustoLong);
        centroCusto.setDescricao(descricao);
        centroCusto.setAtivo(ativo);
        return centroCusto;
    }

    @JsonIgnore
    public Boolean isOrigem() {
        // Uses ORIGEM.equals rather than centroDeConsumo.equals, so a null flag yields false
        // instead of throwing. For example, FALSE returns true, while TRUE or null returns false.
        return ORIGEM.equals(centroDeConsumo);
    }

    @JsonIgnore
    public Boolean isDestino() {
        // Mirror of isOrigem: only an explicit TRUE returns true. A null flag makes both checks
        // false, so a caller cannot treat "not origin" as meaning "destination".
        return DESTINO.equals(centroDeConsumo);
    }
}

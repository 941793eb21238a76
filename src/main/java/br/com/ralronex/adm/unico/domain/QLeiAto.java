/*
 * Describes the LeiAto entity as Querydsl paths, so that queries can name its columns and
 * associations with type checking, for example leiAto.ano.eq(2020L) or leiAto.entidade().id.
 * Scalar paths are built once, when each instance is created, through createNumber, createDate,
 * createEnum, createBoolean and createString. Association paths are built in the five-argument
 * constructor when the PathInits mark them. Otherwise they are built on the first call to the
 * matching accessor, which caches the result in the protected field. Every other constructor
 * passes through to the five-argument one, and the static leiAto instance is the usual root alias.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QLeiAto is a Querydsl query type for LeiAto
 */
public class QLeiAto extends EntityPathBase<LeiAto> {

    /**
     * The Querydsl base classes make paths Serializable, and this value ties serialized forms to
     * the present field layout.
     */
    private static final long serialVersionUID = 79136997L;

    /**
     * DIRECT2 lets a root QLeiAto build its association paths eagerly, and also their own direct
     * associations. Anything deeper is left null for the accessors to fill.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root alias with the variable name leiAto. A query that uses the entity twice, such as
     * an act joined to its leiAut, needs a second instance from new QLeiAto(otherName) so that the
     * two aliases stay apart.
     */
    public static final QLeiAto leiAto = new QLeiAto("leiAto");

    public final NumberPath<Long> ano = createNumber("ano", Long.class);

    public final NumberPath<Long> anoEdicao = createNumber("anoEdicao", Long.class);

    public final NumberPath<Long> anoInicio = createNumber("anoInicio", Long.class);

    /**
     * Collection path whose element paths get DIRECT2 inits. A predicate such as
     * arquivos.any().id.eq(5L) therefore works on QLeiAtoArquivo elements.
     */
    public final ListPath<LeiAtoArquivo, QLeiAtoArquivo> arquivos = this.<LeiAtoArquivo, QLeiAtoArquivo>createList("arquivos", LeiAtoArquivo.class, QLeiAtoArquivo.class, PathInits.DIRECT2);

    public final DatePath<java.time.LocalDate> dataAto = createDate("dataAto", java.time.LocalDate.class);

    public final DatePath<java.time.LocalDate> dataCadastro = createDate("dataCadastro", java.time.LocalDate.class);

    public final DatePath<java.time.LocalDate> dataFimVigencia = createDate("dataFimVigencia", java.time.LocalDate.class);

    public final DatePath<java.time.LocalDate> dataGeracaoTC = createDate("dataGeracaoTC", java.time.LocalDate.class);

    public final DatePath<java.time.LocalDate> dataInicioVigencia = createDate("dataInicioVigencia", java.time.LocalDate.class);

    public final DatePath<java.time.LocalDate> dataPublicacao = createDate("dataPublicacao", java.time.LocalDate.class);

    /**
     * Association fields are protected and may still be null after construction. Callers read them
     * through the accessor methods of the same name, which fill them on demand.
     */
    protected QEntidade entidade;

    protected QEntidade entidadeOrigem;

    public final EnumPath<AtoEsferaGoverno> esferaGoverno = createEnum("esferaGoverno", AtoEsferaGoverno.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> idTce = createNumber("idTce", Long.class);

    /**
     * Path back to another LeiAto. The eager setup stops at the depth that the inits allow, and
     * that limit is what keeps this self-reference from nesting copies without end.
     */
    protected QLeiAto leiAut;

    protected QModulo modulo;

    public final BooleanPath mostraDespesa = createBoolean("mostraDespesa");

    public final BooleanPath mostraPessoal = createBoolean("mostraPessoal");

    public final BooleanPath mostraPortal = createBoolean("mostraPortal");

    public final BooleanPath mostraReceita = createBoolean("mostraReceita");

    public final NumberPath<Long> numero = createNumber("numero", Long.class);

    public final NumberPath<Long> numeroEdicao = createNumber("numeroEdicao", Long.class);

    public final StringPath numeroTce = createString("numeroTce");

    public final StringPath pagina = createString("pagina");

    public final NumberPath<java.math.BigDecimal> percOpCredaro = createNumber("percOpCredaro", java.math.BigDecimal.class);

    public final NumberPath<java.math.BigDecimal> percOpCredInt = createNumber("percOpCredInt", java.math.BigDecimal.class);

    public final NumberPath<java.math.BigDecimal> percSuplementacao = createNumber("percSuplementacao", java.math.BigDecimal.class);

    /**
     * Same kind of collection path as arquivos, with QLeiAtoPublicacao elements built under
     * DIRECT2.
     */
    public final ListPath<LeiAtoPublicacao, QLeiAtoPublicacao> publicacoes = this.<LeiAtoPublicacao, QLeiAtoPublicacao>createList("publicacoes", LeiAtoPublicacao.class, QLeiAtoPublicacao.class, PathInits.DIRECT2);

    public final EnumPath<AtoSituacao> situacao = createEnum("situacao", AtoSituacao.class);

    public final StringPath sumula = createString("sumula");

    protected QTipoLeiDocumento tipoLeiDocumento;

    protected QTipoLeiEscopo tipoLeiEscopo;

    protected QTipoLeiNatureza tipoLeiNatureza;

    public final NumberPath<java.math.BigDecimal> valorAnulacao = createNumber("valorAnulacao", java.math.BigDecimal.class);

    public final NumberPath<java.math.BigDecimal> valorEspecial = createNumber("valorEspecial", java.math.BigDecimal.class);

    public final NumberPath<java.math.BigDecimal> valorExcesso = createNumber("valorExcesso", java.math.BigDecimal.class);

    public final NumberPath<java.math.BigDecimal> valorExcessoVinculado = createNumber("valorExcessoVinculado", java.math.BigDecimal.class);

    public final NumberPath<java.math.BigDecimal> valorExtraordinario = createNumber("valorExtraordinario", java.math.BigDecimal.class);

    public final NumberPath<java.math.BigDecimal> valorOperacaoDeCredito = createNumber("valorOperacaoDeCredito", java.math.BigDecimal.class);

    public final NumberPath<java.math.BigDecimal> valorSemDespCorrespondente = createNumber("valorSemDespCorrespondente", java.math.BigDecimal.class);

    public final NumberPath<java.math.BigDecimal> valorSuperavit = createNumber("valorSuperavit", java.math.BigDecimal.class);

    public final NumberPath<java.math.BigDecimal> valorSuperavitVinculado = createNumber("valorSuperavitVinculado", java.math.BigDecimal.class);

    public final NumberPath<java.math.BigDecimal> valorSuplementar = createNumber("valorSuplementar", java.math.BigDecimal.class);

    /**
     * Root constructor: the variable name becomes the alias and INITS applies in full.
     */
    public QLeiAto(String variable) {
        this(LeiAto.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Reuses the type and metadata of an existing path. PathInits.getFor picks the inits from that
     * metadata and returns INITS when it is a root variable.
     */
    public QLeiAto(Path<? extends LeiAto> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QLeiAto(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QLeiAto(PathMetadata metadata, PathInits inits) {
        this(LeiAto.class, metadata, inits);
    }

    /**
     * Only constructor that sets the association fields. The type argument lets a subtype of
     * LeiAto reuse these paths.
     */
    public QLeiAto(Class<? extends LeiAto> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Each association is built only when inits marks its name, and isInitialized is checked
        // before inits.get is reached. entidade, entidadeOrigem and leiAut receive
        // inits.get(name), so the remaining depth shrinks at each hop. modulo and the three
        // tipoLei paths are built without any inits passed on.
        this.entidade = inits.isInitialized("entidade") ? new QEntidade(forProperty("entidade"), inits.get("entidade")) : null;
        this.entidadeOrigem = inits.isInitialized("entidadeOrigem") ? new QEntidade(forProperty("entidadeOrigem"), inits.get("entidadeOrigem")) : null;
        // Because the nested QLeiAto gets the shallower inits, its own leiAut check eventually
        // fails. The chain of eager leiAut paths then ends in a null field.
        this.leiAut = inits.isInitialized("leiAut") ? new QLeiAto(forProperty("leiAut"), inits.get("leiAut")) : null;
        this.modulo = inits.isInitialized("modulo") ? new QModulo(forProperty("modulo")) : null;
        this.tipoLeiDocumento = inits.isInitialized("tipoLeiDocumento") ? new QTipoLeiDocumento(forProperty("tipoLeiDocumento")) : null;
        this.tipoLeiEscopo = inits.isInitialized("tipoLeiEscopo") ? new QTipoLeiEscopo(forProperty("tipoLeiEscopo")) : null;
        this.tipoLeiNatureza = inits.isInitialized("tipoLeiNatureza") ? new QTipoLeiNatureza(forProperty("tipoLeiNatureza")) : null;
    }

    /**
     * Returns the path the constructor built, if there is one. Otherwise it builds the path once
     * from forProperty("entidade"), stores it and returns the same instance on later calls.
     */
    public QEntidade entidade() {
        if (entidade == null) {
            entidade = new QEntidade(forProperty("entidade"));
        }
        return entidade;
    }

    public QEntidade entidadeOrigem() {
        if (entidadeOrigem == null) {
            entidadeOrigem = new QEntidade(forProperty("entidadeOrigem"));
        }
        return entidadeOrigem;
    }

    /**
     * Follows the same lazy pattern. Because the type refers to itself, chained calls such as
     * leiAut().leiAut() can go as deep as a query needs, one level per call, past where the eager
     * setup stopped.
     */
    public QLeiAto leiAut() {
        if (leiAut == null) {
            leiAut = new QLeiAto(forProperty("leiAut"));
        }
        return leiAut;
    }

    public QModulo modulo() {
        if (modulo == null) {
            modulo = new QModulo(forProperty("modulo"));
        }
        return modulo;
    }

    public QTipoLeiDocumento tipoLeiDocumento() {
        if (tipoLeiDocumento == null) {
            tipoLeiDocumento = new QTipoLeiDocumento(forProperty("tipoLeiDocumento"));
        }
        return tipoLeiDocumento;
    }

    public QTipoLeiEscopo tipoLeiEscopo() {
        if (tipoLeiEscopo == null) {
            tipoLeiEscopo = new QTipoLeiEscopo(forProperty("tipoLeiEscopo"));
        }
        return tipoLeiEscopo;
    }

    public QTipoLeiNatureza tipoLeiNatureza() {
        if (tipoLeiNatureza == null) {
            tipoLeiNatureza = new QTipoLeiNatureza(forProperty("tipoLeiNatureza"));
        }
        return tipoLeiNatureza;
    }

}

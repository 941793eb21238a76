/*
 * Describes the properties of ALMCentroCusto as typed Querydsl paths, so queries can filter, sort
 * and project on them with compile-time checks. Scalar columns become final Boolean, String,
 * Number and Enum paths, and the three collections become list paths. The seven single-valued
 * associations are held in protected fields. Every constructor funnels into the five-argument one,
 * which builds each association path only when the PathInits allow it, and the accessor methods
 * build any path left null on first use and cache it.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import br.com.ralronex.adm.almoxarifado.enums.TipoCentroConsumoEnum;
import br.com.ralronex.adm.unico.domain.QBairro;
import br.com.ralronex.adm.unico.domain.QCidade;
import br.com.ralronex.adm.unico.domain.QEntidade;
import br.com.ralronex.adm.unico.domain.QLogradouro;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QALMCentroCusto is a Querydsl query type for ALMCentroCusto
 */
public class QALMCentroCusto extends EntityPathBase<ALMCentroCusto> {

    private static final long serialVersionUID = -740412477L;

    /**
     * DIRECT2 initializes direct associations and their own direct associations, two levels below
     * a root instance; deeper levels are left to the lazy accessors. This bounds how far nested
     * constructions go, which matters because QCentroCustoModerador points back to this type.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root path whose alias in queries is aLMCentroCusto; joining this entity twice in one
     * query needs separate instances built with distinct variable names.
     */
    public static final QALMCentroCusto aLMCentroCusto = new QALMCentroCusto("aLMCentroCusto");

    /**
     * View of this same path typed as the AlmoxarifadoEntity supertype, built from this path's
     * type and metadata, for expressions written against the parent type.
     */
    public final QAlmoxarifadoEntity _super = new QAlmoxarifadoEntity(this);

    /**
     * Association paths are protected and non-final because they may still be null after
     * construction; callers should go through the matching accessor methods.
     */
    protected QAlocador alocador;

    public final BooleanPath apenasItemComCota = createBoolean("apenasItemComCota");

    public final BooleanPath ativo = createBoolean("ativo");

    protected QBairro bairro;

    public final BooleanPath bloqueado = createBoolean("bloqueado");

    public final BooleanPath bloqueiaCrossDocking = createBoolean("bloqueiaCrossDocking");

    public final NumberPath<Long> centroCusto = createNumber("centroCusto", Long.class);

    protected QCTBCentroCusto centroCustoCC;

    public final BooleanPath centroDeConsumo = createBoolean("centroDeConsumo");

    public final StringPath cep = createString("cep");

    protected QCidade cidade;

    public final StringPath complementoEndereco = createString("complementoEndereco");

    public final StringPath descricao = createString("descricao");

    protected QEntidade entidade;

    public final BooleanPath exibeSaldoRequisicao = createBoolean("exibeSaldoRequisicao");

    public final BooleanPath exibeSaldoSaida = createBoolean("exibeSaldoSaida");

    public final BooleanPath geraMapaArmazenagem = createBoolean("geraMapaArmazenagem");

    public final BooleanPath guiaCega = createBoolean("guiaCega");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final BooleanPath informaMotorista = createBoolean("informaMotorista");

    public final BooleanPath iniciaArmazenagemBloqueada = createBoolean("iniciaArmazenagemBloqueada");

    public final BooleanPath iniciaSeparacaoFinalizada = createBoolean("iniciaSeparacaoFinalizada");

    public final BooleanPath isModeradorRequisicao = createBoolean("isModeradorRequisicao");

    public final BooleanPath isResponsavelSaida = createBoolean("isResponsavelSaida");

    public final StringPath local = createString("local");

    protected QLogradouro logradouro;

    /**
     * The DIRECT2 argument sets the inits for the element query type, so element paths reached
     * through the list get two initialized levels of their own.
     */
    public final ListPath<CentroCustoModerador, QCentroCustoModerador> moderadores = this.<CentroCustoModerador, QCentroCustoModerador>createList("moderadores", CentroCustoModerador.class, QCentroCustoModerador.class, PathInits.DIRECT2);

    public final StringPath numeroEndereco = createString("numeroEndereco");

    public final BooleanPath obrigaSecaoRequisicao = createBoolean("obrigaSecaoRequisicao");

    public final BooleanPath permiteRequisicaoSemSaldo = createBoolean("permiteRequisicaoSemSaldo");

    public final StringPath projetoAtividade = createString("projetoAtividade");

    public final NumberPath<Long> quantidadeServidores = createNumber("quantidadeServidores", Long.class);

    public final BooleanPath requisicaoAutomatica = createBoolean("requisicaoAutomatica");

    public final BooleanPath requisicaoPadrao = createBoolean("requisicaoPadrao");

    public final BooleanPath saidaZerada = createBoolean("saidaZerada");

    public final ListPath<CentroCustoSecao, QCentroCustoSecao> secoes = this.<CentroCustoSecao, QCentroCustoSecao>createList("secoes", CentroCustoSecao.class, QCentroCustoSecao.class, PathInits.DIRECT2);

    public final StringPath telefone = createString("telefone");

    public final EnumPath<TipoCentroConsumoEnum> tipoCentroConsumoEnum = createEnum("tipoCentroConsumoEnum", TipoCentroConsumoEnum.class);

    protected QTipoCentroCusto tipoCentroCusto;

    public final ListPath<UsuarioCentroCusto, QUsuarioCentroCusto> usuarioCentroCusto = this.<UsuarioCentroCusto, QUsuarioCentroCusto>createList("usuarioCentroCusto", UsuarioCentroCusto.class, QUsuarioCentroCusto.class, PathInits.DIRECT2);

    public final BooleanPath utilizaBalanca = createBoolean("utilizaBalanca");

    /**
     * Roots a path at the given alias with DIRECT2, so two association levels are built at once.
     */
    public QALMCentroCusto(String variable) {
        this(ALMCentroCusto.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * PathInits.getFor picks the inits from how near the metadata sits to a root: a root gets
     * DIRECT2, and nested paths get fewer eager levels or none.
     */
    public QALMCentroCusto(Path<? extends ALMCentroCusto> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QALMCentroCusto(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QALMCentroCusto(PathMetadata metadata, PathInits inits) {
        this(ALMCentroCusto.class, metadata, inits);
    }

    /**
     * Every association field is built only if the inits mark that property initialized. Types
     * that accept inits receive the next level through inits.get. The alocador, centroCustoCC and
     * tipoCentroCusto paths use one-argument constructors instead.
     */
    public QALMCentroCusto(Class<? extends ALMCentroCusto> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.alocador = inits.isInitialized("alocador") ? new QAlocador(forProperty("alocador")) : null;
        this.bairro = inits.isInitialized("bairro") ? new QBairro(forProperty("bairro"), inits.get("bairro")) : null;
        this.centroCustoCC = inits.isInitialized("centroCustoCC") ? new QCTBCentroCusto(forProperty("centroCustoCC")) : null;
        this.cidade = inits.isInitialized("cidade") ? new QCidade(forProperty("cidade"), inits.get("cidade")) : null;
        this.entidade = inits.isInitialized("entidade") ? new QEntidade(forProperty("entidade"), inits.get("entidade")) : null;
        this.logradouro = inits.isInitialized("logradouro") ? new QLogradouro(forProperty("logradouro"), inits.get("logradouro")) : null;
        this.tipoCentroCusto = inits.isInitialized("tipoCentroCusto") ? new QTipoCentroCusto(forProperty("tipoCentroCusto")) : null;
    }

    /**
     * Returns the alocador path, creating it on the first call when the constructor skipped it;
     * later calls return the same instance. The accessors below follow the same pattern.
     */
    public QAlocador alocador() {
        if (alocador == null) {
            alocador = new QAlocador(forProperty("alocador"));
        }
        return alocador;
    }

    public QBairro bairro() {
        if (bairro == null) {
            bairro = new QBairro(forProperty("bairro"));
        }
        return bairro;
    }

    public QCTBCentroCusto centroCustoCC() {
        if (centroCustoCC == null) {
            centroCustoCC = new QCTBCentroCusto(forProperty("centroCustoCC"));
        }
        return centroCustoCC;
    }

    public QCidade cidade() {
        if (cidade == null) {
            cidade = new QCidade(forProperty("cidade"));
        }
        return cidade;
    }

    public QEntidade entidade() {
        if (entidade == null) {
            entidade = new QEntidade(forProperty("entidade"));
        }
        return entidade;
    }

    /**
     * Example: with default inits, as happens two levels below a DIRECT2 root, logradouro starts
     * null, so the first call creates it under this path and caches it.
     */
    public QLogradouro logradouro() {
        if (logradouro == null) {
            logradouro = new QLogradouro(forProperty("logradouro"));
        }
        return logradouro;
    }

    public QTipoCentroCusto tipoCentroCusto() {
        if (tipoCentroCusto == null) {
            tipoCentroCusto = new QTipoCentroCusto(forProperty("tipoCentroCusto"));
        }
        return tipoCentroCusto;
    }

}

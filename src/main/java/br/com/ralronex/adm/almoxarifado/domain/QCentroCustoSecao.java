/*
 * Describes CentroCustoSecao for type-safe Querydsl queries. Scalar properties are ready-made path
 * fields. The four associations (centroCusto, centroCustoCC, endereco, rota) are either built in
 * the constructor when the PathInits mark them or built on the first call of their accessor. Every
 * constructor funnels into the three-argument one, so the rule for which associations start filled
 * lives in one place.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import br.com.ralronex.adm.unico.domain.QEndereco;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QCentroCustoSecao is a Querydsl query type for CentroCustoSecao
 */
public class QCentroCustoSecao extends EntityPathBase<CentroCustoSecao> {

    private static final long serialVersionUID = 1251244694L;

    /**
     * DIRECT2 is the depth used by the variable constructor and the root handed to
     * PathInits.getFor by the path-based constructors. It decides which association paths the main
     * constructor fills eagerly.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared default alias named centroCustoSecao. A query that needs this entity twice, such as a
     * self-join, must create a second instance with another variable name.
     */
    public static final QCentroCustoSecao centroCustoSecao = new QCentroCustoSecao("centroCustoSecao");

    /**
     * A QAlmoxarifadoEntity view over this same path, used to reach properties declared on that
     * type under the same alias.
     */
    public final QAlmoxarifadoEntity _super = new QAlmoxarifadoEntity(this);

    public final BooleanPath ativo = createBoolean("ativo");

    /**
     * Association paths are protected and may be null, so callers should go through the accessor
     * methods below rather than these fields.
     */
    protected QALMCentroCusto centroCusto;

    protected QCTBCentroCusto centroCustoCC;

    public final StringPath descricao = createString("descricao");

    protected QEndereco endereco;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final StringPath projetoAtividade = createString("projetoAtividade");

    public final NumberPath<Long> quantidadeServidores = createNumber("quantidadeServidores", Long.class);

    protected QRota rota;

    public final StringPath secao = createString("secao");

    public final StringPath telefone = createString("telefone");

    public QCentroCustoSecao(String variable) {
        this(CentroCustoSecao.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QCentroCustoSecao(Path<? extends CentroCustoSecao> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCentroCustoSecao(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCentroCustoSecao(PathMetadata metadata, PathInits inits) {
        this(CentroCustoSecao.class, metadata, inits);
    }

    /**
     * Each association is created here only when inits marks it initialized. Nested inits are
     * passed down for centroCusto, endereco and rota, while centroCustoCC is always built with its
     * one-argument constructor.
     */
    public QCentroCustoSecao(Class<? extends CentroCustoSecao> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.centroCusto = inits.isInitialized("centroCusto") ? new QALMCentroCusto(forProperty("centroCusto"), inits.get("centroCusto")) : null;
        this.centroCustoCC = inits.isInitialized("centroCustoCC") ? new QCTBCentroCusto(forProperty("centroCustoCC")) : null;
        this.endereco = inits.isInitialized("endereco") ? new QEndereco(forProperty("endereco"), inits.get("endereco")) : null;
        this.rota = inits.isInitialized("rota") ? new QRota(forProperty("rota"), inits.get("rota")) : null;
    }

    /**
     * Lazily creates the path with the child's default inits and stores it in the field. Later
     * calls, like a path filled eagerly by the constructor, return that same object.
     */
    public QALMCentroCusto centroCusto() {
        if (centroCusto == null) {
            centroCusto = new QALMCentroCusto(forProperty("centroCusto"));
        }
        return centroCusto;
    }

    public QCTBCentroCusto centroCustoCC() {
        if (centroCustoCC == null) {
            centroCustoCC = new QCTBCentroCusto(forProperty("centroCustoCC"));
        }
        return centroCustoCC;
    }

    public QEndereco endereco() {
        if (endereco == null) {
            endereco = new QEndereco(forProperty("endereco"));
        }
        return endereco;
    }

    public QRota rota() {
        if (rota == null) {
            rota = new QRota(forProperty("rota"));
        }
        return rota;
    }

}

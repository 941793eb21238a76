/*
 * Querydsl path for Cidade with scalar paths, a set path over ceps whose elements are QCep, and a
 * uf association typed as QUF. Every constructor funnels into the last one, which reads the
 * PathInits to decide whether to build uf at once. When the inits leave uf out, uf() builds it on
 * first use. The static cidade instance is rooted at a variable, so it gets INITS and builds uf
 * eagerly.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.SetPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * Query path for Cidade, with one association, uf, and the set of its ceps.
 */
public class QCidade extends EntityPathBase<Cidade> {

    private static final long serialVersionUID = 554239068L;

    /**
     * DIRECT2 asks Querydsl to build association paths two levels deep, so a root path creates uf
     * together with the level beneath it.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QCidade cidade = new QCidade("cidade");

    /**
     * Element predicates go through QCep, which exposes only id, so conditions on ceps can test
     * only the cep id.
     */
    public final SetPath<Cep, QCep> ceps = this.<Cep, QCep>createSet("ceps", Cep.class, QCep.class, PathInits.DIRECT2);

    public final NumberPath<Long> codigoAplic = createNumber("codigoAplic", Long.class);

    public final NumberPath<Long> codigoIbge = createNumber("codigoIbge", Long.class);

    public final StringPath codigoNacional = createString("codigoNacional");

    public final StringPath descricao = createString("descricao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final BooleanPath inativo = createBoolean("inativo");

    /**
     * Left non-final because uf() may assign it after construction; null means the inits did not
     * cover uf.
     */
    protected QUF uf;

    public QCidade(String variable) {
        this(Cidade.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QCidade(Path<? extends Cidade> path) {
        // getFor picks the inits from where the metadata sits: a root variable gets INITS, and a
        // path nested under another gets shallower defaults, which keeps long chains from building
        // deep path trees.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCidade(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCidade(PathMetadata metadata, PathInits inits) {
        this(Cidade.class, metadata, inits);
    }

    public QCidade(Class<? extends Cidade> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Passing inits.get("uf") carries the remaining depth into QUF, so its own associations
        // are built only as far as these inits allow.
        this.uf = inits.isInitialized("uf") ? new QUF(forProperty("uf"), inits.get("uf")) : null;
    }

    public QUF uf() {
        // Built with default inits on the first call when construction skipped it; later calls
        // return the same instance.
        if (uf == null) {
            uf = new QUF(forProperty("uf"));
        }
        return uf;
    }

}

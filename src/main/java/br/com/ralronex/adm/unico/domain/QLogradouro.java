/*
 * Describes Logradouro as Querydsl paths with a description, id and inactive flag, and two
 * associations, to QCidade and QTipoLogradouro. Every constructor reaches the five-argument one.
 * That constructor builds the association paths eagerly when the inits mark them, and the
 * accessors otherwise build and cache them on first call.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QLogradouro is a Querydsl query type for Logradouro
 */
public class QLogradouro extends EntityPathBase<Logradouro> {

    private static final long serialVersionUID = 1417086573L;

    /**
     * DIRECT2 at the root makes both associations eager, and cidade also receives one more level
     * of inits for its own associations.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root alias named logradouro. A second alias in the same query needs a new instance.
     */
    public static final QLogradouro logradouro = new QLogradouro("logradouro");

    protected QCidade cidade;

    public final StringPath descricao = createString("descricao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final BooleanPath inativo = createBoolean("inativo");

    protected QTipoLogradouro tipoLogradouro;

    public QLogradouro(String variable) {
        this(Logradouro.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QLogradouro(Path<? extends Logradouro> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QLogradouro(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QLogradouro(PathMetadata metadata, PathInits inits) {
        this(Logradouro.class, metadata, inits);
    }

    public QLogradouro(Class<? extends Logradouro> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // cidade is given inits.get("cidade") so its depth continues to shrink. tipoLogradouro on
        // the next line is built without inits passed on.
        this.cidade = inits.isInitialized("cidade") ? new QCidade(forProperty("cidade"), inits.get("cidade")) : null;
        this.tipoLogradouro = inits.isInitialized("tipoLogradouro") ? new QTipoLogradouro(forProperty("tipoLogradouro")) : null;
    }

    /**
     * When the constructor skipped this path, it is built here from forProperty and cached, so
     * later calls return the same object.
     */
    public QCidade cidade() {
        if (cidade == null) {
            cidade = new QCidade(forProperty("cidade"));
        }
        return cidade;
    }

    public QTipoLogradouro tipoLogradouro() {
        if (tipoLogradouro == null) {
            tipoLogradouro = new QTipoLogradouro(forProperty("tipoLogradouro"));
        }
        return tipoLogradouro;
    }

}

/*
 * Querydsl path for Bairro that exposes its description, id and inactive flag, plus a navigable
 * link to the city path. Every constructor ends in the three-argument one. That constructor builds
 * the city path at once only when the init settings include cidade. Otherwise cidade() creates the
 * path on first use and keeps it in the field.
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
 * QBairro is a Querydsl query type for Bairro
 */
public class QBairro extends EntityPathBase<Bairro> {

    private static final long serialVersionUID = -210801570L;

    /**
     * DIRECT2 builds two property levels up front when this is the query root: bairro.cidade is
     * created immediately, and so are the direct links inside that cidade path.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QBairro bairro = new QBairro("bairro");

    protected QCidade cidade;

    public final StringPath descricao = createString("descricao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final BooleanPath inativo = createBoolean("inativo");

    public QBairro(String variable) {
        this(Bairro.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QBairro(Path<? extends Bairro> path) {
        // getFor returns INITS only for root metadata; for a path nested under another entity it
        // returns default settings, which leave cidade null until the accessor runs.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QBairro(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QBairro(PathMetadata metadata, PathInits inits) {
        this(Bairro.class, metadata, inits);
    }

    public QBairro(Class<? extends Bairro> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // The nested settings from inits.get("cidade") pass one level down, so the city path
        // decides its own links from what remains of the depth.
        this.cidade = inits.isInitialized("cidade") ? new QCidade(forProperty("cidade"), inits.get("cidade")) : null;
    }

    /**
     * Returns the path built by the constructor if one exists, otherwise creates one with default
     * settings and stores it so later calls return the same instance.
     */
    public QCidade cidade() {
        if (cidade == null) {
            cidade = new QCidade(forProperty("cidade"));
        }
        return cidade;
    }

}

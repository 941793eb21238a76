/*
 * Query paths for UF: descricao, id and sigla, plus a pais child path. The last constructor builds
 * pais at once when the PathInits cover it. Otherwise pais() creates it lazily the first time it
 * is called, and callers navigate through pais() to filter states by their country's properties.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

public class QUF extends EntityPathBase<UF> {

    private static final long serialVersionUID = 864703850L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * The static alias is named "uF" and must be used under that exact name when referring to it.
     */
    public static final QUF uF = new QUF("uF");

    public final StringPath descricao = createString("descricao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    protected QPais pais;

    /**
     * sigla is text, so a filter like sigla.eq("SP") matches on the exact stored value.
     */
    public final StringPath sigla = createString("sigla");

    public QUF(String variable) {
        this(UF.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QUF(Path<? extends UF> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QUF(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QUF(PathMetadata metadata, PathInits inits) {
        this(UF.class, metadata, inits);
    }

    public QUF(Class<? extends UF> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // pais is built without passing inits on, so QPais uses only its own defaults.
        this.pais = inits.isInitialized("pais") ? new QPais(forProperty("pais")) : null;
    }

    /**
     * A null field means the inits skipped pais; the path is created here and cached so later
     * calls share it.
     */
    public QPais pais() {
        if (pais == null) {
            pais = new QPais(forProperty("pais"));
        }
        return pais;
    }

}

/*
 * Querydsl path type for Agencia, used to build type-safe queries with string paths for codigo and
 * descricao and a numeric id path. The nested banco and cidade paths are built in the constructor
 * when the PathInits allow it, and otherwise on the first call to banco() or cidade(). The static
 * agencia instance is the default root variable for queries.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QAgencia is a Querydsl query type for Agencia
 */
public class QAgencia extends EntityPathBase<Agencia> {

    private static final long serialVersionUID = 1335529395L;

    /**
     * DIRECT2 initializes direct properties and their own direct properties. The root instance
     * therefore creates banco and cidade eagerly and passes one more level of inits to cidade.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QAgencia agencia = new QAgencia("agencia");

    protected QBanco banco;

    protected QCidade cidade;

    public final StringPath codigo = createString("codigo");

    public final StringPath descricao = createString("descricao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QAgencia(String variable) {
        this(Agencia.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QAgencia(Path<? extends Agencia> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QAgencia(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QAgencia(PathMetadata metadata, PathInits inits) {
        this(Agencia.class, metadata, inits);
    }

    public QAgencia(Class<? extends Agencia> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.banco = inits.isInitialized("banco") ? new QBanco(forProperty("banco")) : null;
        // cidade gets its nested inits so its own sub-paths follow the same depth, while banco is
        // built without inits.
        this.cidade = inits.isInitialized("cidade") ? new QCidade(forProperty("cidade"), inits.get("cidade")) : null;
    }

    /**
     * Returns the path created in the constructor, or builds and caches one on the first call when
     * the inits left it null.
     */
    public QBanco banco() {
        if (banco == null) {
            banco = new QBanco(forProperty("banco"));
        }
        return banco;
    }

    public QCidade cidade() {
        if (cidade == null) {
            cidade = new QCidade(forProperty("cidade"));
        }
        return cidade;
    }

}

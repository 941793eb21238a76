/*
 * Gives queries a path for LeiAtoArquivo that exposes only its id. It has no association paths, so
 * all three constructors hand the type and metadata straight to EntityPathBase without PathInits.
 * QLeiAto.arquivos uses this type for its list elements.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;

/**
 * QLeiAtoArquivo is a Querydsl query type for LeiAtoArquivo
 */
public class QLeiAtoArquivo extends EntityPathBase<LeiAtoArquivo> {

    private static final long serialVersionUID = 1394165256L;

    /**
     * Default root alias. A query that needs two aliases of this entity creates another instance
     * with a different name.
     */
    public static final QLeiAtoArquivo leiAtoArquivo = new QLeiAtoArquivo("leiAtoArquivo");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QLeiAtoArquivo(String variable) {
        super(LeiAtoArquivo.class, PathMetadataFactory.forVariable(variable));
    }

    public QLeiAtoArquivo(Path<? extends LeiAtoArquivo> path) {
        super(path.getType(), path.getMetadata());
    }

    public QLeiAtoArquivo(PathMetadata metadata) {
        super(LeiAtoArquivo.class, metadata);
    }

}

/*
 * Flat query paths for TipoLogradouro: descricao, id and sigla, all scalar. There are no child
 * entities or PathInits.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

public class QTipoLogradouro extends EntityPathBase<TipoLogradouro> {

    private static final long serialVersionUID = -206167999L;

    public static final QTipoLogradouro tipoLogradouro = new QTipoLogradouro("tipoLogradouro");

    public final StringPath descricao = createString("descricao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * sigla is matched as text, so eq is exact and case-sensitive unless a query uses
     * equalsIgnoreCase.
     */
    public final StringPath sigla = createString("sigla");

    public QTipoLogradouro(String variable) {
        super(TipoLogradouro.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Reuses the given path's type and metadata, so the new object stands for the same alias or
     * property path rather than a new root.
     */
    public QTipoLogradouro(Path<? extends TipoLogradouro> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoLogradouro(PathMetadata metadata) {
        super(TipoLogradouro.class, metadata);
    }

}

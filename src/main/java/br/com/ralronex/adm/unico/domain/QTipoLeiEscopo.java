/*
 * Flat query paths for TipoLeiEscopo, which is also the element type of the escopos set in
 * QTipoLeiDocumento. All its properties are scalar, so each constructor goes straight to
 * EntityPathBase.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

public class QTipoLeiEscopo extends EntityPathBase<TipoLeiEscopo> {

    private static final long serialVersionUID = -1691258404L;

    /**
     * Shared default alias; when the same entity appears twice in one query, a second alias must
     * be created with new QTipoLeiEscopo("otherName").
     */
    public static final QTipoLeiEscopo tipoLeiEscopo = new QTipoLeiEscopo("tipoLeiEscopo");

    public final NumberPath<Long> codigo = createNumber("codigo", Long.class);

    public final StringPath descricao = createString("descricao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * plurianual can be filtered with isTrue() or isFalse(), including through escopos.any() from
     * a TipoLeiDocumento query.
     */
    public final BooleanPath plurianual = createBoolean("plurianual");

    public QTipoLeiEscopo(String variable) {
        super(TipoLeiEscopo.class, PathMetadataFactory.forVariable(variable));
    }

    public QTipoLeiEscopo(Path<? extends TipoLeiEscopo> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoLeiEscopo(PathMetadata metadata) {
        super(TipoLeiEscopo.class, metadata);
    }

}

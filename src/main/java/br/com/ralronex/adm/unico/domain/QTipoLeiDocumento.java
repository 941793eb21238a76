/*
 * Query paths for TipoLeiDocumento: text, numeric and boolean properties plus the escopos set of
 * TipoLeiEscopo. No single-valued child entity exists, so the constructors need no PathInits.
 * Collection queries reach the escopos elements through the set path.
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

public class QTipoLeiDocumento extends EntityPathBase<TipoLeiDocumento> {

    private static final long serialVersionUID = -717767919L;

    public static final QTipoLeiDocumento tipoLeiDocumento = new QTipoLeiDocumento("tipoLeiDocumento");

    public final NumberPath<Long> codigo = createNumber("codigo", Long.class);

    public final StringPath descricao = createString("descricao");

    /**
     * Collection path over escopos; escopos.any() yields a QTipoLeiEscopo element path, e.g.
     * escopos.any().plurianual.isTrue(), and DIRECT2 is the init set handed to each element path.
     */
    public final SetPath<TipoLeiEscopo, QTipoLeiEscopo> escopos = this.<TipoLeiEscopo, QTipoLeiEscopo>createSet("escopos", TipoLeiEscopo.class, QTipoLeiEscopo.class, PathInits.DIRECT2);

    /**
     * BooleanPath yields isTrue() and isFalse() predicates for exigeNumeroDoc.
     */
    public final BooleanPath exigeNumeroDoc = createBoolean("exigeNumeroDoc");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTipoLeiDocumento(String variable) {
        super(TipoLeiDocumento.class, PathMetadataFactory.forVariable(variable));
    }

    public QTipoLeiDocumento(Path<? extends TipoLeiDocumento> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoLeiDocumento(PathMetadata metadata) {
        super(TipoLeiDocumento.class, metadata);
    }

}

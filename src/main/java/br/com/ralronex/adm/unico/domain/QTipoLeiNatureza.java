/*
 * Flat query paths for TipoLeiNatureza, made of a codigo, a descricao and an id. No child entity
 * exists, so no PathInits are needed.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

public class QTipoLeiNatureza extends EntityPathBase<TipoLeiNatureza> {

    private static final long serialVersionUID = -1599171055L;

    /**
     * Static root alias named "tipoLeiNatureza", used when a query needs only one reference to
     * this entity.
     */
    public static final QTipoLeiNatureza tipoLeiNatureza = new QTipoLeiNatureza("tipoLeiNatureza");

    /**
     * codigo and id are separate numeric paths, so a lookup by codigo does not touch the id.
     */
    public final NumberPath<Long> codigo = createNumber("codigo", Long.class);

    public final StringPath descricao = createString("descricao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTipoLeiNatureza(String variable) {
        super(TipoLeiNatureza.class, PathMetadataFactory.forVariable(variable));
    }

    public QTipoLeiNatureza(Path<? extends TipoLeiNatureza> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoLeiNatureza(PathMetadata metadata) {
        super(TipoLeiNatureza.class, metadata);
    }

}

/*
 * Query paths for TipoCentroCusto, a flat entity exposing only descricao and id beside the
 * QAlmoxarifadoEntity view. Without associations it has no PathInits, and each constructor passes
 * type and metadata straight to EntityPathBase.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QTipoCentroCusto is a Querydsl query type for TipoCentroCusto
 */
public class QTipoCentroCusto extends EntityPathBase<TipoCentroCusto> {

    private static final long serialVersionUID = -1208053163L;

    /**
     * Default alias tipoCentroCusto. Create another instance with a different variable name when
     * one query needs the type twice.
     */
    public static final QTipoCentroCusto tipoCentroCusto = new QTipoCentroCusto("tipoCentroCusto");

    public final QAlmoxarifadoEntity _super = new QAlmoxarifadoEntity(this);

    public final StringPath descricao = createString("descricao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTipoCentroCusto(String variable) {
        super(TipoCentroCusto.class, PathMetadataFactory.forVariable(variable));
    }

    public QTipoCentroCusto(Path<? extends TipoCentroCusto> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoCentroCusto(PathMetadata metadata) {
        super(TipoCentroCusto.class, metadata);
    }

}

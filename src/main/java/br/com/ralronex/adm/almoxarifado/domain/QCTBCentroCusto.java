/*
 * Entity query type for CTBCentroCusto, with paths for its code, description and Long id.
 * QALMCentroCusto reaches it through its centroCustoCC association.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QCTBCentroCusto is a Querydsl query type for CTBCentroCusto
 */
public class QCTBCentroCusto extends EntityPathBase<CTBCentroCusto> {

    private static final long serialVersionUID = -1223696396L;

    /**
     * Shared root path with the alias cTBCentroCusto; a second join of this entity needs its own
     * instance.
     */
    public static final QCTBCentroCusto cTBCentroCusto = new QCTBCentroCusto("cTBCentroCusto");

    /**
     * codigo is a string path, so ordering on it follows text order: for example "10" sorts before
     * "9".
     */
    public final StringPath codigo = createString("codigo");

    public final StringPath descricao = createString("descricao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCTBCentroCusto(String variable) {
        super(CTBCentroCusto.class, PathMetadataFactory.forVariable(variable));
    }

    public QCTBCentroCusto(Path<? extends CTBCentroCusto> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCTBCentroCusto(PathMetadata metadata) {
        super(CTBCentroCusto.class, metadata);
    }

}

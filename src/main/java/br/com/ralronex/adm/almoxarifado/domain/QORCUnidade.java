/*
 * Query paths for ORCUnidade, a flat entity with no association paths and no QAlmoxarifadoEntity
 * view. Its links to an entity and to a superior unit are plain Long id columns, so queries that
 * need those rows must compare ids rather than navigate.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QORCUnidade is a Querydsl query type for ORCUnidade
 */
public class QORCUnidade extends EntityPathBase<ORCUnidade> {

    private static final long serialVersionUID = -237649956L;

    public static final QORCUnidade oRCUnidade = new QORCUnidade("oRCUnidade");

    public final StringPath codigo = createString("codigo");

    public final StringPath descricao = createString("descricao");

    /**
     * Only the numeric id is mapped here; there is no navigable entity path behind it.
     */
    public final NumberPath<Long> entidadeId = createNumber("entidadeId", Long.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * Named inativo rather than ativo as in QCentroCustoSecao, so check the sense before reusing a
     * filter written for the other type.
     */
    public final BooleanPath inativo = createBoolean("inativo");

    public final StringPath unidadeComposta = createString("unidadeComposta");

    public final NumberPath<Long> unidadeSuperiorId = createNumber("unidadeSuperiorId", Long.class);

    public QORCUnidade(String variable) {
        super(ORCUnidade.class, PathMetadataFactory.forVariable(variable));
    }

    public QORCUnidade(Path<? extends ORCUnidade> path) {
        super(path.getType(), path.getMetadata());
    }

    public QORCUnidade(PathMetadata metadata) {
        super(ORCUnidade.class, metadata);
    }

}

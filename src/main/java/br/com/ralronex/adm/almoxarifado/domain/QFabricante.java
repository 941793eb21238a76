/*
 * Query paths for Fabricante, a flat entity with only a description and an id plus the
 * QAlmoxarifadoEntity view. Having no associations, it needs no PathInits, and its constructors
 * hand type and metadata straight to EntityPathBase.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QFabricante is a Querydsl query type for Fabricante
 */
public class QFabricante extends EntityPathBase<Fabricante> {

    private static final long serialVersionUID = -1799456335L;

    /**
     * Default alias fabricante. QMarca.fabricante() builds its own instance under the marca path
     * instead of using this one.
     */
    public static final QFabricante fabricante = new QFabricante("fabricante");

    public final QAlmoxarifadoEntity _super = new QAlmoxarifadoEntity(this);

    public final StringPath descricao = createString("descricao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QFabricante(String variable) {
        super(Fabricante.class, PathMetadataFactory.forVariable(variable));
    }

    public QFabricante(Path<? extends Fabricante> path) {
        super(path.getType(), path.getMetadata());
    }

    public QFabricante(PathMetadata metadata) {
        super(Fabricante.class, metadata);
    }

}

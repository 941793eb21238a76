/*
 * Query type for the generic AlmoxarifadoEntity supertype; subtype query types use it as their
 * _super view. A class literal of a generic type is raw, so each constructor casts to a raw Class
 * to fit the wildcard-typed EntityPathBase.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;

import java.io.Serializable;

/**
 * QAlmoxarifadoEntity is a Querydsl query type for AlmoxarifadoEntity
 */
public class QAlmoxarifadoEntity extends EntityPathBase<AlmoxarifadoEntity<? extends Serializable>> {

    private static final long serialVersionUID = 1655635812L;

    public static final QAlmoxarifadoEntity almoxarifadoEntity = new QAlmoxarifadoEntity("almoxarifadoEntity");

    public QAlmoxarifadoEntity(String variable) {
        super((Class) AlmoxarifadoEntity.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Warnings are silenced here for the raw cast of path.getType().
     */
    @SuppressWarnings("all")
    public QAlmoxarifadoEntity(Path<? extends AlmoxarifadoEntity> path) {
        super((Class) path.getType(), path.getMetadata());
    }

    public QAlmoxarifadoEntity(PathMetadata metadata) {
        super((Class) AlmoxarifadoEntity.class, metadata);
    }

}

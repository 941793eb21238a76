/*
 * Query paths for Marca, whose single association is its Fabricante. All constructors end in the
 * three-argument one, which creates the fabricante path at once when the PathInits include it.
 * Otherwise fabricante() builds and caches the path the first time it is used.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QMarca is a Querydsl query type for Marca
 */
public class QMarca extends EntityPathBase<Marca> {

    private static final long serialVersionUID = -583313074L;

    /**
     * Root depth for instances built from a variable name. The path-based constructors let
     * PathInits.getFor derive the depth from the metadata instead.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QMarca marca = new QMarca("marca");

    public final QAlmoxarifadoEntity _super = new QAlmoxarifadoEntity(this);

    public final StringPath descricao = createString("descricao");

    /**
     * Null until either the constructor or fabricante() fills it, so read it through the accessor.
     */
    protected QFabricante fabricante;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QMarca(String variable) {
        this(Marca.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QMarca(Path<? extends Marca> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QMarca(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QMarca(PathMetadata metadata, PathInits inits) {
        this(Marca.class, metadata, inits);
    }

    public QMarca(Class<? extends Marca> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.fabricante = inits.isInitialized("fabricante") ? new QFabricante(forProperty("fabricante")) : null;
    }

    public QFabricante fabricante() {
        if (fabricante == null) {
            fabricante = new QFabricante(forProperty("fabricante"));
        }
        return fabricante;
    }

}

/*
 * Querydsl path for GrupoCampo with its active flag, description, functionality enum, a list of
 * Campo element paths and links to an entity and a module. The main constructor builds the
 * entidade link with nested init settings and the modulo link without them, each only if the
 * settings cover it. Both links have lazy accessors for the case where the field is still null.
 * Campo points back here through grupoCampo, and the campos list gives QCampo element paths that
 * expose that link again.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QGrupoCampo is a Querydsl query type for GrupoCampo
 */
public class QGrupoCampo extends EntityPathBase<GrupoCampo> {

    private static final long serialVersionUID = -1503301346L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QGrupoCampo grupoCampo = new QGrupoCampo("grupoCampo");

    public final BooleanPath ativo = createBoolean("ativo");

    /**
     * The element query type is QCampo, so list elements expose Campo's columns, its child lists
     * and its grupoCampo link.
     */
    public final ListPath<Campo, QCampo> campos = this.<Campo, QCampo>createList("campos", Campo.class, QCampo.class,
            PathInits.DIRECT2);

    public final StringPath descricao = createString("descricao");

    protected QEntidade entidade;

    /**
     * Typed with FuncionalidadeCampo from this module's enums package, so filters pass its
     * constants.
     */
    public final EnumPath<br.com.ralronex.adm.unico.enums.FuncionalidadeCampo> funcionalidade = createEnum(
            "funcionalidade", br.com.ralronex.adm.unico.enums.FuncionalidadeCampo.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    protected QModulo modulo;

    public QGrupoCampo(String variable) {
        this(GrupoCampo.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QGrupoCampo(Path<? extends GrupoCampo> path) {
        // getFor gives INITS only for root metadata; a non-root aliased path starts with both
        // links null.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QGrupoCampo(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QGrupoCampo(PathMetadata metadata, PathInits inits) {
        this(GrupoCampo.class, metadata, inits);
    }

    public QGrupoCampo(Class<? extends GrupoCampo> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Receives the nested settings, so a root under DIRECT2 builds entidade together with that
        // entity's address links, one level further down.
        this.entidade = inits.isInitialized("entidade") ? new QEntidade(forProperty("entidade"), inits.get("entidade"))
                : null;
        // Unlike entidade, modulo is created without the nested settings, so its own links follow
        // whatever the single-argument QModulo constructor sets up.
        this.modulo = inits.isInitialized("modulo") ? new QModulo(forProperty("modulo")) : null;
    }

    /**
     * Lazy fallback that creates the path with default settings on the first call and reuses it
     * afterwards.
     */
    public QEntidade entidade() {
        if (entidade == null) {
            entidade = new QEntidade(forProperty("entidade"));
        }
        return entidade;
    }

    /**
     * Same lazy pattern as entidade(); once set, the field is returned on every later call.
     */
    public QModulo modulo() {
        if (modulo == null) {
            modulo = new QModulo(forProperty("modulo"));
        }
        return modulo;
    }

}

/*
 * Querydsl path for Modulo with only boolean, string, number and enum paths, so no PathInits are
 * needed. The three constructors root it at a variable, at another Modulo path or at given
 * metadata.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * Flat query path for Modulo, with scalar and enum properties only.
 */
public class QModulo extends EntityPathBase<Modulo> {

    private static final long serialVersionUID = 846091182L;

    /**
     * Shared default instance rooted at the variable "modulo"; self-joins need another instance
     * with its own name.
     */
    public static final QModulo modulo = new QModulo("modulo");

    public final BooleanPath controlaAcessoRelatorio = createBoolean("controlaAcessoRelatorio");

    public final StringPath descricao = createString("descricao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * A StringPath for the entity property named path, not the Path type taken by the
     * constructors.
     */
    public final StringPath path = createString("path");

    /**
     * Typed by TipoModulo, so predicates compare against enum constants instead of raw strings or
     * ordinals.
     */
    public final EnumPath<TipoModulo> tipoModulo = createEnum("tipoModulo", TipoModulo.class);

    public QModulo(String variable) {
        super(Modulo.class, PathMetadataFactory.forVariable(variable));
    }

    public QModulo(Path<? extends Modulo> path) {
        super(path.getType(), path.getMetadata());
    }

    public QModulo(PathMetadata metadata) {
        super(Modulo.class, metadata);
    }

}

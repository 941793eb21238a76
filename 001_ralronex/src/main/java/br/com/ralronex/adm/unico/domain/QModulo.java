package br.com.ralronex.adm.unico.domain;

import static com.querydsl.core.types.PathMetadataFactory.*;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import javax.annotation.processing.Generated;
import com.querydsl.core.types.Path;


/**
 * QModulo is a Querydsl query type for Modulo
 */
@Generated("com.querydsl.codegen.DefaultEntitySerializer")
public class QModulo extends EntityPathBase<Modulo> {

    private static final long serialVersionUID = 846091182L;

    public static final QModulo modulo = new QModulo("modulo");

    public final BooleanPath controlaAcessoRelatorio = createBoolean("controlaAcessoRelatorio");

    public final StringPath descricao = createString("descricao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final StringPath path = createString("path");

    public final EnumPath<TipoModulo> tipoModulo = createEnum("tipoModulo", TipoModulo.class);

    public QModulo(String variable) {
        super(Modulo.class, forVariable(variable));
    }

    public QModulo(Path<? extends Modulo> path) {
        super(path.getType(), path.getMetadata());
    }

    public QModulo(PathMetadata metadata) {
        super(Modulo.class, metadata);
    }

}


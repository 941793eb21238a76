package br.com.ralronex.adm.unico.domain;

import static com.querydsl.core.types.PathMetadataFactory.*;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import javax.annotation.processing.Generated;
import com.querydsl.core.types.Path;


/**
 * QBanco is a Querydsl query type for Banco
 */
@Generated("com.querydsl.codegen.DefaultEntitySerializer")
public class QBanco extends EntityPathBase<Banco> {

    private static final long serialVersionUID = 709463171L;

    public static final QBanco banco = new QBanco("banco");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QBanco(String variable) {
        super(Banco.class, forVariable(variable));
    }

    public QBanco(Path<? extends Banco> path) {
        super(path.getType(), path.getMetadata());
    }

    public QBanco(PathMetadata metadata) {
        super(Banco.class, metadata);
    }

}


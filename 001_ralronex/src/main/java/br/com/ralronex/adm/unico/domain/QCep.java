package br.com.ralronex.adm.unico.domain;

import static com.querydsl.core.types.PathMetadataFactory.*;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import javax.annotation.processing.Generated;
import com.querydsl.core.types.Path;


/**
 * QCep is a Querydsl query type for Cep
 */
@Generated("com.querydsl.codegen.DefaultEntitySerializer")
public class QCep extends EntityPathBase<Cep> {

    private static final long serialVersionUID = -1979146730L;

    public static final QCep cep = new QCep("cep");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCep(String variable) {
        super(Cep.class, forVariable(variable));
    }

    public QCep(Path<? extends Cep> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCep(PathMetadata metadata) {
        super(Cep.class, metadata);
    }

}


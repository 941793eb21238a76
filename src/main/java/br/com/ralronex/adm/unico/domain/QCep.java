package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;

/**
 * Flat query path for Cep, with its id only. It also serves as the element type of QCidade.ceps.
 */
public class QCep extends EntityPathBase<Cep> {

    private static final long serialVersionUID = -1979146730L;

    public static final QCep cep = new QCep("cep");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCep(String variable) {
        super(Cep.class, PathMetadataFactory.forVariable(variable));
    }

    public QCep(Path<? extends Cep> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCep(PathMetadata metadata) {
        super(Cep.class, metadata);
    }

}

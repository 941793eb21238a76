/*
 * Querydsl path for Banco that exposes only id, for building typed predicates. The static banco
 * instance is rooted at the variable "banco". The three constructors root a path at a variable, at
 * another Banco path or at given metadata.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;

/**
 * Flat query path for Banco, with its id only.
 */
public class QBanco extends EntityPathBase<Banco> {

    private static final long serialVersionUID = 709463171L;

    /**
     * Shared default instance; a query that joins Banco twice needs a second instance built with
     * another variable name.
     */
    public static final QBanco banco = new QBanco("banco");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QBanco(String variable) {
        super(Banco.class, PathMetadataFactory.forVariable(variable));
    }

    public QBanco(Path<? extends Banco> path) {
        super(path.getType(), path.getMetadata());
    }

    public QBanco(PathMetadata metadata) {
        super(Banco.class, metadata);
    }

}

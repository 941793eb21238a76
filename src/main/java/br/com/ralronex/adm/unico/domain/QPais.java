/*
 * Querydsl path for Pais with id, descricao and codigoBacen. It has no associations of its own, so
 * the three constructors need no PathInits. QUF builds one of these under its pais property.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * Flat query path for Pais. QUF reaches it through pais().
 */
public class QPais extends EntityPathBase<Pais> {

    private static final long serialVersionUID = -1223623149L;

    public static final QPais pais = new QPais("pais");

    /**
     * Uses the Java property name codigoBacen; the column name codigobacen is set on the entity,
     * not here.
     */
    public final StringPath codigoBacen = createString("codigoBacen");

    public final StringPath descricao = createString("descricao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QPais(String variable) {
        super(Pais.class, PathMetadataFactory.forVariable(variable));
    }

    public QPais(Path<? extends Pais> path) {
        super(path.getType(), path.getMetadata());
    }

    public QPais(PathMetadata metadata) {
        super(Pais.class, metadata);
    }

}

/*
 * Typed Querydsl path over Alternativa whose public fields let queries refer to its active flag,
 * code, description, id and decimal value by property name. The shared static instance starts
 * queries under the alias alternativa. The three constructors differ only in where the type and
 * path metadata come from, and none of them needs init settings because there are no links to
 * other types.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QAlternativa is a Querydsl query type for Alternativa
 */
public class QAlternativa extends EntityPathBase<Alternativa> {

    private static final long serialVersionUID = -866604848L;

    /**
     * Shared root path whose variable name is alternativa; a query that joins this entity twice
     * needs a second instance made with a different name.
     */
    public static final QAlternativa alternativa = new QAlternativa("alternativa");

    public final BooleanPath ativo = createBoolean("ativo");

    public final NumberPath<Long> codigo = createNumber("codigo", Long.class);

    public final StringPath descricao = createString("descricao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<java.math.BigDecimal> valor = createNumber("valor", java.math.BigDecimal.class);

    public QAlternativa(String variable) {
        super(Alternativa.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Copies both type and metadata from an existing path, so the type can be a subclass of
     * Alternativa rather than the class itself.
     */
    public QAlternativa(Path<? extends Alternativa> path) {
        super(path.getType(), path.getMetadata());
    }

    public QAlternativa(PathMetadata metadata) {
        super(Alternativa.class, metadata);
    }

}

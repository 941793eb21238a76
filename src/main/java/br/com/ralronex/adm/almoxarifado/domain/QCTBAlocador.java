/*
 * Entity query type for CTBAlocador, exposing its Long id and its description. Because it extends
 * EntityPathBase, it can serve as a query root, unlike the bean-typed QAlocador with the same two
 * properties.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QCTBAlocador is a Querydsl query type for CTBAlocador
 */
public class QCTBAlocador extends EntityPathBase<CTBAlocador> {

    private static final long serialVersionUID = 625169352L;

    /**
     * Shared root path with the alias cTBAlocador; a self-join needs a second instance with
     * another alias.
     */
    public static final QCTBAlocador cTBAlocador = new QCTBAlocador("cTBAlocador");

    public final StringPath descricao = createString("descricao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCTBAlocador(String variable) {
        super(CTBAlocador.class, PathMetadataFactory.forVariable(variable));
    }

    public QCTBAlocador(Path<? extends CTBAlocador> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCTBAlocador(PathMetadata metadata) {
        super(CTBAlocador.class, metadata);
    }

}

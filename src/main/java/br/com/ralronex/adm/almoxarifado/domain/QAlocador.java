/*
 * Describes the id and description of Alocador as Querydsl paths. It extends BeanPath rather than
 * EntityPathBase, so Alocador is typed as a bean value held by an owning path, as in
 * QALMCentroCusto.alocador, not as an entity path.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QAlocador is a Querydsl query type for Alocador
 */
public class QAlocador extends BeanPath<Alocador> {

    private static final long serialVersionUID = 1605822643L;

    /**
     * Standalone instance with the alias alocador, for use where a bean path is accepted.
     */
    public static final QAlocador alocador = new QAlocador("alocador");

    public final StringPath descricao = createString("descricao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QAlocador(String variable) {
        super(Alocador.class, PathMetadataFactory.forVariable(variable));
    }

    public QAlocador(Path<? extends Alocador> path) {
        super(path.getType(), path.getMetadata());
    }

    public QAlocador(PathMetadata metadata) {
        super(Alocador.class, metadata);
    }

}

/*
 * Querydsl path model for the Validacao entity, used to build type-safe predicates and projections
 * over its id, tipo, valor, campoDependente and dinamico properties. Each field is a path rooted
 * at this instance's metadata, so the shared static instance and any instance made from a variable
 * name, another path or raw metadata all expose the same property set.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.unico.client.domain.TipoValidacao;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QValidacao is a Querydsl query type for Validacao
 */
public class QValidacao extends EntityPathBase<Validacao> {

    private static final long serialVersionUID = -145135437L;

    /**
     * Default root instance whose variable name, validacao, serves as the alias in queries built
     * from it.
     */
    public static final QValidacao validacao = new QValidacao("validacao");

    public final StringPath campoDependente = createString("campoDependente");

    public final BooleanPath dinamico = createBoolean("dinamico");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final EnumPath<TipoValidacao> tipo = createEnum("tipo", TipoValidacao.class);

    public final StringPath valor = createString("valor");

    public QValidacao(String variable) {
        super(Validacao.class, PathMetadataFactory.forVariable(variable));
    }

    public QValidacao(Path<? extends Validacao> path) {
        super(path.getType(), path.getMetadata());
    }

    public QValidacao(PathMetadata metadata) {
        super(Validacao.class, metadata);
    }

}

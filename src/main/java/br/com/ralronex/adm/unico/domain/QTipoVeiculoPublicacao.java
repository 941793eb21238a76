/*
 * Flat query paths for TipoVeiculoPublicacao, with an enum property, a numeric codigo and the text
 * fields descricao and uf. There are no child entity paths, so each constructor goes straight to
 * EntityPathBase.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

public class QTipoVeiculoPublicacao extends EntityPathBase<TipoVeiculoPublicacao> {

    private static final long serialVersionUID = -109892933L;

    public static final QTipoVeiculoPublicacao tipoVeiculoPublicacao = new QTipoVeiculoPublicacao("tipoVeiculoPublicacao");

    /**
     * EnumPath compares against AiseTipoVeiculoPublicacao constants, e.g.
     * aiseTipoVeiculoPublicacao.eq(...), not against their names as strings.
     */
    public final EnumPath<AiseTipoVeiculoPublicacao> aiseTipoVeiculoPublicacao = createEnum("aiseTipoVeiculoPublicacao", AiseTipoVeiculoPublicacao.class);

    public final NumberPath<Long> codigo = createNumber("codigo", Long.class);

    public final StringPath descricao = createString("descricao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * uf is plain text here, not a join to the UF entity, so filtering uses string matching on the
     * stored value.
     */
    public final StringPath uf = createString("uf");

    public QTipoVeiculoPublicacao(String variable) {
        super(TipoVeiculoPublicacao.class, PathMetadataFactory.forVariable(variable));
    }

    public QTipoVeiculoPublicacao(Path<? extends TipoVeiculoPublicacao> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoVeiculoPublicacao(PathMetadata metadata) {
        super(TipoVeiculoPublicacao.class, metadata);
    }

}

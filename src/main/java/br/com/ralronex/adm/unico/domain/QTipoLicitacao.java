/*
 * Flat query paths for TipoLicitacao covering two code fields, a descricao and an id. There are no
 * child entities, so each constructor passes directly to EntityPathBase.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

public class QTipoLicitacao extends EntityPathBase<TipoLicitacao> {

    private static final long serialVersionUID = 986462228L;

    public static final QTipoLicitacao tipoLicitacao = new QTipoLicitacao("tipoLicitacao");

    /**
     * codContab is a StringPath while codigo is a NumberPath, so codContab is compared as text
     * (like, startsWith) and codigo numerically; "10" and 10 are not interchangeable here.
     */
    public final StringPath codContab = createString("codContab");

    public final NumberPath<Long> codigo = createNumber("codigo", Long.class);

    public final StringPath descricao = createString("descricao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTipoLicitacao(String variable) {
        super(TipoLicitacao.class, PathMetadataFactory.forVariable(variable));
    }

    public QTipoLicitacao(Path<? extends TipoLicitacao> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoLicitacao(PathMetadata metadata) {
        super(TipoLicitacao.class, metadata);
    }

}

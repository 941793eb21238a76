/*
 * Query paths for RotaItem, the element of a Rota's itensRota list. It carries ordem and sequencia
 * numbers and points to a QALMCentroCusto and a QCentroCustoSecao named secao. Both associations
 * follow the same pattern: they are created in the main constructor when the PathInits mark them
 * and otherwise built and cached by their accessor. Through secao a query can continue to that
 * row's rota, endereco and cost-centre paths.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QRotaItem is a Querydsl query type for RotaItem
 */
public class QRotaItem extends EntityPathBase<RotaItem> {

    private static final long serialVersionUID = -323030197L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QRotaItem rotaItem = new QRotaItem("rotaItem");

    public final QAlmoxarifadoEntity _super = new QAlmoxarifadoEntity(this);

    protected QALMCentroCusto centroCusto;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> ordem = createNumber("ordem", Long.class);

    /**
     * The property key "secao" given to forProperty must match the entity field. Renaming only one
     * side breaks every query that uses it.
     */
    protected QCentroCustoSecao secao;

    public final NumberPath<Long> sequencia = createNumber("sequencia", Long.class);

    public QRotaItem(String variable) {
        this(RotaItem.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QRotaItem(Path<? extends RotaItem> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QRotaItem(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QRotaItem(PathMetadata metadata, PathInits inits) {
        this(RotaItem.class, metadata, inits);
    }

    public QRotaItem(Class<? extends RotaItem> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.centroCusto = inits.isInitialized("centroCusto") ? new QALMCentroCusto(forProperty("centroCusto"), inits.get("centroCusto")) : null;
        // Passing inits.get("secao") lets QCentroCustoSecao decide which of its own four
        // associations to fill. This limits depth along the Rota, item, secao, rota loop.
        this.secao = inits.isInitialized("secao") ? new QCentroCustoSecao(forProperty("secao"), inits.get("secao")) : null;
    }

    public QALMCentroCusto centroCusto() {
        if (centroCusto == null) {
            centroCusto = new QALMCentroCusto(forProperty("centroCusto"));
        }
        return centroCusto;
    }

    public QCentroCustoSecao secao() {
        if (secao == null) {
            secao = new QCentroCustoSecao(forProperty("secao"));
        }
        return secao;
    }

}

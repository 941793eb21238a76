/*
 * Query paths for Rota: a numeric code, a description, an entidade association from the unico
 * package and the itensRota list of QRotaItem elements. Entidade is filled in the constructor when
 * the PathInits mark it and otherwise by entidade() on first use. The items lead through secao
 * back to a Rota, so association paths beyond the inits depth stay null until their accessors are
 * called, which keeps construction from walking that loop.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import br.com.ralronex.adm.unico.domain.QEntidade;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QRota is a Querydsl query type for Rota
 */
public class QRota extends EntityPathBase<Rota> {

    private static final long serialVersionUID = 951177240L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QRota rota = new QRota("rota");

    public final QAlmoxarifadoEntity _super = new QAlmoxarifadoEntity(this);

    public final NumberPath<Long> codigo = createNumber("codigo", Long.class);

    public final StringPath descricao = createString("descricao");

    protected QEntidade entidade;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * Element paths for the list are built with DIRECT2. Use itensRota.any() or a join to filter
     * on item properties.
     */
    public final ListPath<RotaItem, QRotaItem> itensRota = this.<RotaItem, QRotaItem>createList("itensRota", RotaItem.class, QRotaItem.class, PathInits.DIRECT2);

    public QRota(String variable) {
        this(Rota.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QRota(Path<? extends Rota> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QRota(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QRota(PathMetadata metadata, PathInits inits) {
        this(Rota.class, metadata, inits);
    }

    public QRota(Class<? extends Rota> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Nested inits are passed to QEntidade so its own associations follow the same depth rule.
        this.entidade = inits.isInitialized("entidade") ? new QEntidade(forProperty("entidade"), inits.get("entidade")) : null;
    }

    public QEntidade entidade() {
        if (entidade == null) {
            entidade = new QEntidade(forProperty("entidade"));
        }
        return entidade;
    }

}

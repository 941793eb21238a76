/*
 * Describes LeiAtoPublicacao as Querydsl paths: the edition year and number, publication date,
 * page and principal flag, plus one association to QVeiculoPublicacao. The four shorter
 * constructors all lead to the five-argument one. That constructor builds the veiculoPublicacao
 * path eagerly when the inits mark it, and otherwise veiculoPublicacao() builds and caches it on
 * first use.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QLeiAtoPublicacao is a Querydsl query type for LeiAtoPublicacao
 */
public class QLeiAtoPublicacao extends EntityPathBase<LeiAtoPublicacao> {

    private static final long serialVersionUID = 1675442302L;

    /**
     * With DIRECT2, a root instance builds veiculoPublicacao eagerly and hands it one level of
     * inits for its own associations.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QLeiAtoPublicacao leiAtoPublicacao = new QLeiAtoPublicacao("leiAtoPublicacao");

    public final NumberPath<Long> anoEdicao = createNumber("anoEdicao", Long.class);

    public final DatePath<java.time.LocalDate> dataPublicacao = createDate("dataPublicacao", java.time.LocalDate.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> numeroEdicao = createNumber("numeroEdicao", Long.class);

    public final StringPath pagina = createString("pagina");

    public final BooleanPath principal = createBoolean("principal");

    protected QVeiculoPublicacao veiculoPublicacao;

    /**
     * Root constructor: the variable name is the alias and INITS applies.
     */
    public QLeiAtoPublicacao(String variable) {
        this(LeiAtoPublicacao.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QLeiAtoPublicacao(Path<? extends LeiAtoPublicacao> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QLeiAtoPublicacao(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QLeiAtoPublicacao(PathMetadata metadata, PathInits inits) {
        this(LeiAtoPublicacao.class, metadata, inits);
    }

    public QLeiAtoPublicacao(Class<? extends LeiAtoPublicacao> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // inits.get passes the remaining depth on to QVeiculoPublicacao. When the name is not
        // marked, the field stays null until the accessor fills it.
        this.veiculoPublicacao = inits.isInitialized("veiculoPublicacao") ? new QVeiculoPublicacao(forProperty("veiculoPublicacao"), inits.get("veiculoPublicacao")) : null;
    }

    /**
     * Builds the path once from forProperty if the constructor left it null, then keeps returning
     * that same instance.
     */
    public QVeiculoPublicacao veiculoPublicacao() {
        if (veiculoPublicacao == null) {
            veiculoPublicacao = new QVeiculoPublicacao(forProperty("veiculoPublicacao"));
        }
        return veiculoPublicacao;
    }

}

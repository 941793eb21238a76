/*
 * Describes PessoaBanco as Querydsl paths holding an id and one association, conta, typed as
 * QPessoaConta. The constructors all lead to the five-argument one. That constructor builds conta
 * eagerly when the inits mark it, and conta() otherwise builds and caches it on first use.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QPessoaBanco is a Querydsl query type for PessoaBanco
 */
public class QPessoaBanco extends EntityPathBase<PessoaBanco> {

    private static final long serialVersionUID = 992604795L;

    /**
     * DIRECT2 lets a root instance build conta and give it one level of inits, so conta's own
     * agencia path is built eagerly as well.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QPessoaBanco pessoaBanco = new QPessoaBanco("pessoaBanco");

    protected QPessoaConta conta;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QPessoaBanco(String variable) {
        this(PessoaBanco.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QPessoaBanco(Path<? extends PessoaBanco> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QPessoaBanco(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QPessoaBanco(PathMetadata metadata, PathInits inits) {
        this(PessoaBanco.class, metadata, inits);
    }

    public QPessoaBanco(Class<? extends PessoaBanco> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // conta receives inits.get("conta"), so its depth shrinks by one. When the inits do not
        // mark it, the field stays null until the accessor runs.
        this.conta = inits.isInitialized("conta") ? new QPessoaConta(forProperty("conta"), inits.get("conta")) : null;
    }

    /**
     * Returns the eager path if there is one. Otherwise it builds it once from
     * forProperty("conta") and keeps it for later calls.
     */
    public QPessoaConta conta() {
        if (conta == null) {
            conta = new QPessoaConta(forProperty("conta"));
        }
        return conta;
    }

}

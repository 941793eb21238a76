/*
 * Querydsl path for PessoaEndereco with id and the embedded endereco typed as QEndereco. Every
 * constructor ends in the last one, which builds endereco eagerly when the PathInits cover it.
 * Otherwise endereco() creates it on first access. The static pessoaEndereco instance is rooted at
 * a variable, so it gets DIRECT2 and builds endereco immediately.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * Query path for PessoaEndereco, with one association, endereco.
 */
public class QPessoaEndereco extends EntityPathBase<PessoaEndereco> {

    private static final long serialVersionUID = -1523631672L;

    /**
     * DIRECT2 builds association paths two levels deep from a root variable, covering endereco and
     * the level beneath it.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QPessoaEndereco pessoaEndereco = new QPessoaEndereco("pessoaEndereco");

    /**
     * Non-final so endereco() can fill it in later; null means the inits left it out.
     */
    protected QEndereco endereco;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QPessoaEndereco(String variable) {
        this(PessoaEndereco.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QPessoaEndereco(Path<? extends PessoaEndereco> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QPessoaEndereco(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QPessoaEndereco(PathMetadata metadata, PathInits inits) {
        this(PessoaEndereco.class, metadata, inits);
    }

    public QPessoaEndereco(Class<? extends PessoaEndereco> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // inits.get("endereco") passes the remaining depth on, so QEndereco builds its own
        // associations only as deep as allowed.
        this.endereco = inits.isInitialized("endereco") ? new QEndereco(forProperty("endereco"), inits.get("endereco")) : null;
    }

    /**
     * Falls back to default inits when the constructor left endereco null, then keeps the instance
     * for later calls.
     */
    public QEndereco endereco() {
        if (endereco == null) {
            endereco = new QEndereco(forProperty("endereco"));
        }
        return endereco;
    }

}

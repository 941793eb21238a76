/*
 * Querydsl path for PessoaContato with id, principal and the embedded contato typed as QContato.
 * The constructors funnel into the last one, which builds contato at once when the inits cover it.
 * Otherwise contato() creates it on first use. The static instance is rooted at a variable, so it
 * gets INITS and builds contato eagerly.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * Query path for PessoaContato, with one association, contato.
 */
public class QPessoaContato extends EntityPathBase<PessoaContato> {

    private static final long serialVersionUID = 1816369227L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QPessoaContato pessoaContato = new QPessoaContato("pessoaContato");

    /**
     * Left non-final because contato() may assign it later; null means the inits did not cover
     * contato.
     */
    protected QContato contato;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * Mirrors the entity's Boolean principal, which defaults to FALSE on a new PessoaContato.
     */
    public final BooleanPath principal = createBoolean("principal");

    public QPessoaContato(String variable) {
        this(PessoaContato.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QPessoaContato(Path<? extends PessoaContato> path) {
        // Inits come from the path's position: a root variable gets INITS, and a nested path gets
        // shallower defaults.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QPessoaContato(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QPessoaContato(PathMetadata metadata, PathInits inits) {
        this(PessoaContato.class, metadata, inits);
    }

    public QPessoaContato(Class<? extends PessoaContato> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Built from the property path alone, so none of this path's nested inits are handed on to
        // QContato.
        this.contato = inits.isInitialized("contato") ? new QContato(forProperty("contato")) : null;
    }

    public QContato contato() {
        // Created on the first call when construction skipped it; later calls return the same
        // instance.
        if (contato == null) {
            contato = new QContato(forProperty("contato"));
        }
        return contato;
    }

}

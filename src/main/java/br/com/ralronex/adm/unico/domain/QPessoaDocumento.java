/*
 * Typed query paths for PessoaDocumento, used to build predicates and joins over its id, its doc
 * and its pessoa. A root alias comes either from the shared static instance or from one of the
 * shorter constructors, and every constructor funnels into the last one. That constructor reads
 * the PathInits it receives to decide whether the doc and pessoa child paths are built right away
 * or left null. Child paths left null are created by their accessors on first call.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

public class QPessoaDocumento extends EntityPathBase<PessoaDocumento> {

    private static final long serialVersionUID = -2023381900L;

    /**
     * DIRECT2 is the init set used whenever this class is the root of a query, so related paths
     * below the alias are prepared up front.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QPessoaDocumento pessoaDocumento = new QPessoaDocumento("pessoaDocumento");

    protected QPessoaDoc doc;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    protected QPessoa pessoa;

    public QPessoaDocumento(String variable) {
        this(PessoaDocumento.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QPessoaDocumento(Path<? extends PessoaDocumento> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QPessoaDocumento(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QPessoaDocumento(PathMetadata metadata, PathInits inits) {
        this(PessoaDocumento.class, metadata, inits);
    }

    public QPessoaDocumento(Class<? extends PessoaDocumento> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // doc is handed its own slice of the inits through inits.get("doc"), so it can prebuild
        // its children too; pessoa is built without any inits passed on.
        this.doc = inits.isInitialized("doc") ? new QPessoaDoc(forProperty("doc"), inits.get("doc")) : null;
        this.pessoa = inits.isInitialized("pessoa") ? new QPessoa(forProperty("pessoa")) : null;
    }

    /**
     * Covers the case where the constructor left doc null; the path is created once and cached in
     * the field, so later calls return the same object.
     */
    public QPessoaDoc doc() {
        if (doc == null) {
            doc = new QPessoaDoc(forProperty("doc"));
        }
        return doc;
    }

    public QPessoa pessoa() {
        if (pessoa == null) {
            pessoa = new QPessoa(forProperty("pessoa"));
        }
        return pessoa;
    }

}

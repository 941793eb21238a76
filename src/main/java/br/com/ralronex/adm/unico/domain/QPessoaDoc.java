/*
 * Describes PessoaDoc as Querydsl paths: a document number, dates for change, issue and validity,
 * and a path to QDocumento. Like QPessoaConta, it extends BeanPath, so it describes a bean reached
 * through a parent path rather than an entity root. All constructors lead to the five-argument
 * one. That constructor builds documento when the inits mark it, and otherwise documento() builds
 * it on first call and caches it.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QPessoaDoc is a Querydsl query type for PessoaDoc
 */
public class QPessoaDoc extends BeanPath<PessoaDoc> {

    private static final long serialVersionUID = -1590024456L;

    /**
     * With DIRECT2 at the root, the documento check in the constructor succeeds and the path is
     * built eagerly.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QPessoaDoc pessoaDoc = new QPessoaDoc("pessoaDoc");

    /**
     * All three dates are DatePaths over LocalDate, so comparisons take LocalDate values rather
     * than date-times.
     */
    public final DatePath<java.time.LocalDate> dataAlteracao = createDate("dataAlteracao", java.time.LocalDate.class);

    public final DatePath<java.time.LocalDate> dataEmissao = createDate("dataEmissao", java.time.LocalDate.class);

    public final DatePath<java.time.LocalDate> dataValidade = createDate("dataValidade", java.time.LocalDate.class);

    protected QDocumento documento;

    public final StringPath numeroDocumento = createString("numeroDocumento");

    public QPessoaDoc(String variable) {
        this(PessoaDoc.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QPessoaDoc(Path<? extends PessoaDoc> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QPessoaDoc(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QPessoaDoc(PathMetadata metadata, PathInits inits) {
        this(PessoaDoc.class, metadata, inits);
    }

    public QPessoaDoc(Class<? extends PessoaDoc> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // documento is built from forProperty alone, with no inits passed on. Unlike the QAgencia
        // and QPessoaConta cases, any deeper setup is left to QDocumento's own constructor.
        this.documento = inits.isInitialized("documento") ? new QDocumento(forProperty("documento")) : null;
    }

    /**
     * If the constructor left the field null, it is built here once and the same instance is
     * returned on every later call.
     */
    public QDocumento documento() {
        if (documento == null) {
            documento = new QDocumento(forProperty("documento"));
        }
        return documento;
    }

}

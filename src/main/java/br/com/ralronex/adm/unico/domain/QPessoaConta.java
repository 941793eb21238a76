/*
 * Describes PessoaConta as Querydsl paths: an account string, a principal flag and a path to
 * QAgencia. It extends BeanPath instead of EntityPathBase, so it models a nested bean reached
 * through a parent path, such as QPessoaBanco.conta(), rather than an entity root. The
 * five-argument constructor builds agencia eagerly when the inits mark it, and agencia() otherwise
 * builds and caches it.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QPessoaConta is a Querydsl query type for PessoaConta
 */
public class QPessoaConta extends BeanPath<PessoaConta> {

    private static final long serialVersionUID = 993945903L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Standalone instance with the variable name pessoaConta, for building expressions over this
     * bean type outside a parent path.
     */
    public static final QPessoaConta pessoaConta = new QPessoaConta("pessoaConta");

    protected QAgencia agencia;

    /**
     * Here conta is a StringPath, whereas in QPessoaBanco conta names this whole type.
     * pessoaBanco.conta().conta is therefore the account string.
     */
    public final StringPath conta = createString("conta");

    public final BooleanPath principal = createBoolean("principal");

    public QPessoaConta(String variable) {
        this(PessoaConta.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QPessoaConta(Path<? extends PessoaConta> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QPessoaConta(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QPessoaConta(PathMetadata metadata, PathInits inits) {
        this(PessoaConta.class, metadata, inits);
    }

    public QPessoaConta(Class<? extends PessoaConta> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // agencia receives inits.get("agencia") and passes the remaining depth on. With no mark,
        // it stays null for the accessor.
        this.agencia = inits.isInitialized("agencia") ? new QAgencia(forProperty("agencia"), inits.get("agencia")) : null;
    }

    /**
     * Builds the path once from forProperty when it is missing, so repeated calls share the same
     * instance.
     */
    public QAgencia agencia() {
        if (agencia == null) {
            agencia = new QAgencia(forProperty("agencia"));
        }
        return agencia;
    }

}

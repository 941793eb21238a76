/*
 * Querydsl path for Entidade covering its identification, contact and address columns, a
 * byte-array emblem, a UUID reference and paths to its neighbourhood, city and street. As in
 * QEndereco, the three address links sit in protected fields. The main constructor fills those
 * fields only when the init settings include them, and lazy accessors create the rest on demand.
 * The other constructors only work out the type, metadata and settings. QGrupoCampo passes its
 * nested settings to this class, so how deep the address links are prebuilt depends on where the
 * path starts.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.ArrayPath;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.ComparablePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QEntidade is a Querydsl query type for Entidade
 */
public class QEntidade extends EntityPathBase<Entidade> {

    private static final long serialVersionUID = -824554539L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QEntidade entidade = new QEntidade("entidade");

    protected QBairro bairro;

    /**
     * Path over the whole byte[] value with Byte as the element type, so element access gives Byte
     * paths rather than string operations.
     */
    public final ArrayPath<byte[], Byte> brasao = createArray("brasao", byte[].class);

    /**
     * cep is a string on this entity, unlike the numeric cep on QEndereco.
     */
    public final StringPath cep = createString("cep");

    protected QCidade cidade;

    public final StringPath cnpj = createString("cnpj");

    public final StringPath complemento = createString("complemento");

    /**
     * ComparablePath, so UUID values can be ordered and compared as well as matched for equality.
     */
    public final ComparablePath<java.util.UUID> entidadeConsole = createComparable("entidadeConsole",
            java.util.UUID.class);

    /**
     * Boolean flag path; conditions use isTrue or isFalse.
     */
    public final BooleanPath entidadePrincipal = createBoolean("entidadePrincipal");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final StringPath identificacaoTCE = createString("identificacaoTCE");

    protected QLogradouro logradouro;

    public final StringPath nome = createString("nome");

    public final StringPath numero = createString("numero");

    public final StringPath telefone = createString("telefone");

    public final StringPath tipoEntidade = createString("tipoEntidade");

    public QEntidade(String variable) {
        this(Entidade.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QEntidade(Path<? extends Entidade> path) {
        // getFor returns INITS only if the given metadata is a root; otherwise the address links
        // start null.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QEntidade(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    /**
     * Entry point used by QGrupoCampo with its nested settings. From a QGrupoCampo root under
     * DIRECT2, entidade gets one remaining level, so bairro, cidade and logradouro here are built
     * but the city link inside bairro is not.
     */
    public QEntidade(PathMetadata metadata, PathInits inits) {
        this(Entidade.class, metadata, inits);
    }

    public QEntidade(Class<? extends Entidade> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // inits.get passes the remaining depth down, so a QEntidade root under DIRECT2 also
        // prebuilds bairro.cidade.
        this.bairro = inits.isInitialized("bairro") ? new QBairro(forProperty("bairro"), inits.get("bairro")) : null;
        this.cidade = inits.isInitialized("cidade") ? new QCidade(forProperty("cidade"), inits.get("cidade")) : null;
        this.logradouro = inits.isInitialized("logradouro")
                ? new QLogradouro(forProperty("logradouro"), inits.get("logradouro")) : null;
    }

    /**
     * Returns the constructor's path when present; otherwise it creates one with default settings
     * and keeps it for later calls.
     */
    public QBairro bairro() {
        if (bairro == null) {
            bairro = new QBairro(forProperty("bairro"));
        }
        return bairro;
    }

    public QCidade cidade() {
        if (cidade == null) {
            cidade = new QCidade(forProperty("cidade"));
        }
        return cidade;
    }

    /**
     * Same lazy pattern as bairro() and cidade().
     */
    public QLogradouro logradouro() {
        if (logradouro == null) {
            logradouro = new QLogradouro(forProperty("logradouro"));
        }
        return logradouro;
    }

}

/*
 * Querydsl path for the Endereco value type, built on BeanPath, with postal code, complement,
 * number and address-type enum, plus paths to the neighbourhood, city and street. Every
 * constructor ends in the three-argument one, which creates each of the three link paths only when
 * the init settings cover it. Any link left null is created by its accessor on first call and kept
 * in the field. As a root under DIRECT2, the neighbourhood path arrives with its own city link
 * already built, so endereco.bairro().cidade() needs no lazy step.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QEndereco is a Querydsl query type for Endereco
 */
public class QEndereco extends BeanPath<Endereco> {

    private static final long serialVersionUID = -1285894142L;

    /**
     * DIRECT2 builds two levels from the root: bairro, cidade and logradouro, and then the direct
     * links inside each of those; links below that level are left to the lazy accessors.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QEndereco endereco = new QEndereco("endereco");

    protected QBairro bairro;

    /**
     * cep is numeric here, unlike the string cep on QEntidade, so filters pass Long values.
     */
    public final NumberPath<Long> cep = createNumber("cep", Long.class);

    protected QCidade cidade;

    public final StringPath complemento = createString("complemento");

    protected QLogradouro logradouro;

    public final StringPath numero = createString("numero");

    public final EnumPath<br.com.ralronex.core.enumerable.common.EnderecoTipo> tipo = createEnum("tipo",
            br.com.ralronex.core.enumerable.common.EnderecoTipo.class);

    public QEndereco(String variable) {
        this(Endereco.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QEndereco(Path<? extends Endereco> path) {
        // Nested metadata gets default settings from getFor, so an Endereco path placed under
        // another entity starts with all three links null.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QEndereco(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QEndereco(PathMetadata metadata, PathInits inits) {
        this(Endereco.class, metadata, inits);
    }

    public QEndereco(Class<? extends Endereco> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Each link is decided on its own, and inits.get hands the next level of settings to the
        // child path.
        this.bairro = inits.isInitialized("bairro") ? new QBairro(forProperty("bairro"), inits.get("bairro")) : null;
        this.cidade = inits.isInitialized("cidade") ? new QCidade(forProperty("cidade"), inits.get("cidade")) : null;
        this.logradouro = inits.isInitialized("logradouro")
                ? new QLogradouro(forProperty("logradouro"), inits.get("logradouro")) : null;
    }

    /**
     * Returns the constructor's path if one is present; otherwise it creates one with default
     * settings and stores it for later calls.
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

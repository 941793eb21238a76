/*
 * Query paths for UsuarioCentroCusto, which links a QUsuario, a QEntidade and a QALMCentroCusto
 * under one id; QUsuario's usuarioCentrosCusto list holds these rows. Each of the three
 * associations is created in the main constructor when the PathInits mark it, and otherwise lazily
 * by its accessor. All constructors funnel into that main one.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import br.com.ralronex.adm.unico.domain.QEntidade;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QUsuarioCentroCusto is a Querydsl query type for UsuarioCentroCusto
 */
public class QUsuarioCentroCusto extends EntityPathBase<UsuarioCentroCusto> {

    private static final long serialVersionUID = 40550327L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QUsuarioCentroCusto usuarioCentroCusto = new QUsuarioCentroCusto("usuarioCentroCusto");

    public final QAlmoxarifadoEntity _super = new QAlmoxarifadoEntity(this);

    protected QALMCentroCusto centroCusto;

    protected QEntidade entidade;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * May be null until usuario() is called. QUsuario has no PathInits constructor, so when this
     * path is created eagerly it still uses QUsuario's own default paths.
     */
    protected QUsuario usuario;

    public QUsuarioCentroCusto(String variable) {
        this(UsuarioCentroCusto.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QUsuarioCentroCusto(Path<? extends UsuarioCentroCusto> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QUsuarioCentroCusto(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QUsuarioCentroCusto(PathMetadata metadata, PathInits inits) {
        this(UsuarioCentroCusto.class, metadata, inits);
    }

    /**
     * super must run first so that forProperty can build child metadata from this path.
     * centroCusto and entidade receive nested inits; usuario does not.
     */
    public QUsuarioCentroCusto(Class<? extends UsuarioCentroCusto> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.centroCusto = inits.isInitialized("centroCusto") ? new QALMCentroCusto(forProperty("centroCusto"), inits.get("centroCusto")) : null;
        this.entidade = inits.isInitialized("entidade") ? new QEntidade(forProperty("entidade"), inits.get("entidade")) : null;
        this.usuario = inits.isInitialized("usuario") ? new QUsuario(forProperty("usuario")) : null;
    }

    public QALMCentroCusto centroCusto() {
        if (centroCusto == null) {
            centroCusto = new QALMCentroCusto(forProperty("centroCusto"));
        }
        return centroCusto;
    }

    public QEntidade entidade() {
        if (entidade == null) {
            entidade = new QEntidade(forProperty("entidade"));
        }
        return entidade;
    }

    /**
     * Creates the user path with property key "usuario" and caches it. For example,
     * usuario().username filters by the linked user's login name.
     */
    public QUsuario usuario() {
        if (usuario == null) {
            usuario = new QUsuario(forProperty("usuario"));
        }
        return usuario;
    }

}

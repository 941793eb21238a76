/*
 * Query type for CentroCustoModerador, which holds paths to an ALMCentroCusto and a Usuario;
 * QALMCentroCusto exposes these rows through its moderadores list. As in QALMCentroCusto, every
 * constructor funnels into the five-argument one. That constructor builds the two association
 * paths from the PathInits and leaves any skipped path to the lazy accessors.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QCentroCustoModerador is a Querydsl query type for CentroCustoModerador
 */
public class QCentroCustoModerador extends EntityPathBase<CentroCustoModerador> {

    private static final long serialVersionUID = 1900799948L;

    /**
     * DIRECT2 makes a root instance build both associations and, for centroCusto, that path's own
     * direct associations.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QCentroCustoModerador centroCustoModerador = new QCentroCustoModerador("centroCustoModerador");

    public final QAlmoxarifadoEntity _super = new QAlmoxarifadoEntity(this);

    protected QALMCentroCusto centroCusto;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    protected QUsuario usuario;

    public QCentroCustoModerador(String variable) {
        this(CentroCustoModerador.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QCentroCustoModerador(Path<? extends CentroCustoModerador> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCentroCustoModerador(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCentroCustoModerador(PathMetadata metadata, PathInits inits) {
        this(CentroCustoModerador.class, metadata, inits);
    }

    public QCentroCustoModerador(Class<? extends CentroCustoModerador> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // centroCusto receives inits.get, so from a DIRECT2 root its associations such as bairro
        // and entidade are built one level further. usuario is built with its one-argument
        // constructor.
        this.centroCusto = inits.isInitialized("centroCusto") ? new QALMCentroCusto(forProperty("centroCusto"), inits.get("centroCusto")) : null;
        this.usuario = inits.isInitialized("usuario") ? new QUsuario(forProperty("usuario")) : null;
    }

    /**
     * Builds and caches the centroCusto path on the first call if construction skipped it; usuario
     * below works the same way.
     */
    public QALMCentroCusto centroCusto() {
        if (centroCusto == null) {
            centroCusto = new QALMCentroCusto(forProperty("centroCusto"));
        }
        return centroCusto;
    }

    public QUsuario usuario() {
        if (usuario == null) {
            usuario = new QUsuario(forProperty("usuario"));
        }
        return usuario;
    }

}

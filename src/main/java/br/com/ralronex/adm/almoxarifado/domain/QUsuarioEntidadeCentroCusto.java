/*
 * Query paths for UsuarioEntidadeCentroCusto, the set element behind
 * QUsuario.entidadeCentroCustos. It pairs a Usuario with an Entidade and adds two boolean flags,
 * acessoTotalCentroCustoOrigem and acessoTotalCentroCustoDestino. The entidade and usuario paths
 * are created in the main constructor when the PathInits mark them, and otherwise by their
 * accessors on first call.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import br.com.ralronex.adm.unico.domain.QEntidade;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QUsuarioEntidadeCentroCusto is a Querydsl query type for UsuarioEntidadeCentroCusto
 */
public class QUsuarioEntidadeCentroCusto extends EntityPathBase<UsuarioEntidadeCentroCusto> {

    private static final long serialVersionUID = 1298680443L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QUsuarioEntidadeCentroCusto usuarioEntidadeCentroCusto = new QUsuarioEntidadeCentroCusto("usuarioEntidadeCentroCusto");

    public final QAlmoxarifadoEntity _super = new QAlmoxarifadoEntity(this);

    /**
     * Plain boolean columns. A filter such as acessoTotalCentroCustoDestino.isTrue() selects rows
     * with that flag set and leaves null values out.
     */
    public final BooleanPath acessoTotalCentroCustoDestino = createBoolean("acessoTotalCentroCustoDestino");

    public final BooleanPath acessoTotalCentroCustoOrigem = createBoolean("acessoTotalCentroCustoOrigem");

    protected QEntidade entidade;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    protected QUsuario usuario;

    public QUsuarioEntidadeCentroCusto(String variable) {
        this(UsuarioEntidadeCentroCusto.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QUsuarioEntidadeCentroCusto(Path<? extends UsuarioEntidadeCentroCusto> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QUsuarioEntidadeCentroCusto(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QUsuarioEntidadeCentroCusto(PathMetadata metadata, PathInits inits) {
        this(UsuarioEntidadeCentroCusto.class, metadata, inits);
    }

    /**
     * entidade gets nested inits so QEntidade can fill its own associations. usuario is built
     * without them because QUsuario takes none.
     */
    public QUsuarioEntidadeCentroCusto(Class<? extends UsuarioEntidadeCentroCusto> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.entidade = inits.isInitialized("entidade") ? new QEntidade(forProperty("entidade"), inits.get("entidade")) : null;
        this.usuario = inits.isInitialized("usuario") ? new QUsuario(forProperty("usuario")) : null;
    }

    /**
     * Lazily creates and caches the entidade path, so repeated calls return the same instance and
     * predicates built from them share one path.
     */
    public QEntidade entidade() {
        if (entidade == null) {
            entidade = new QEntidade(forProperty("entidade"));
        }
        return entidade;
    }

    public QUsuario usuario() {
        if (usuario == null) {
            usuario = new QUsuario(forProperty("usuario"));
        }
        return usuario;
    }

}

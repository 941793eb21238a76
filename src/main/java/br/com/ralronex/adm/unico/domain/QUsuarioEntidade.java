/*
 * Typed query paths for UsuarioEntidade, which links a usuario to an entidade and carries a
 * principal flag. The constructor chain ends in one constructor that reads the PathInits to decide
 * which child paths exist immediately. entidade receives its own inits slice, so it can prebuild
 * deeper paths; usuario does not. Children that are not built in the constructor are created
 * lazily by their accessors.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

public class QUsuarioEntidade extends EntityPathBase<UsuarioEntidade> {

    private static final long serialVersionUID = 1993720465L;

    /**
     * DIRECT2 applies whenever this class is the query root, which is how entidade and usuario are
     * built eagerly under the static alias.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QUsuarioEntidade usuarioEntidade = new QUsuarioEntidade("usuarioEntidade");

    protected QEntidade entidade;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * principal can be filtered with isTrue() or isFalse(), for example to pick the one link
     * flagged principal for a usuario.
     */
    public final BooleanPath principal = createBoolean("principal");

    protected QUsuario usuario;

    public QUsuarioEntidade(String variable) {
        this(UsuarioEntidade.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QUsuarioEntidade(Path<? extends UsuarioEntidade> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QUsuarioEntidade(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QUsuarioEntidade(PathMetadata metadata, PathInits inits) {
        this(UsuarioEntidade.class, metadata, inits);
    }

    public QUsuarioEntidade(Class<? extends UsuarioEntidade> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // entidade gets inits.get("entidade") so QEntidade can build its own children, while
        // usuario on the next line is created without any inits passed on.
        this.entidade = inits.isInitialized("entidade") ? new QEntidade(forProperty("entidade"), inits.get("entidade")) : null;
        this.usuario = inits.isInitialized("usuario") ? new QUsuario(forProperty("usuario")) : null;
    }

    /**
     * Lazy fallback when the constructor left entidade null; it passes no inits, so an entidade
     * created here starts from QEntidade's own defaults.
     */
    public QEntidade entidade() {
        if (entidade == null) {
            entidade = new QEntidade(forProperty("entidade"));
        }
        return entidade;
    }

    /**
     * Builds the usuario path on first use if the inits did not cover it, then returns the cached
     * field on every later call.
     */
    public QUsuario usuario() {
        if (usuario == null) {
            usuario = new QUsuario(forProperty("usuario"));
        }
        return usuario;
    }

}

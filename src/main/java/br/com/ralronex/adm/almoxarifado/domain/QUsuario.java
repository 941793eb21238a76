/*
 * Query paths for Usuario: username, password, enabled and nome columns, plus four collections of
 * UsuarioEntidadeCentroCusto, UsuarioSeletor, UsuarioCentroCusto and CentroCustoModerador rows. It
 * has no single-valued associations, so it keeps no PathInits and offers no constructor that takes
 * them. The types that reference it, QUsuarioCentroCusto and QUsuarioEntidadeCentroCusto,
 * therefore only choose whether to create it, not how deep. It has no id path and no
 * QAlmoxarifadoEntity view.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.SetPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QUsuario is a Querydsl query type for Usuario
 */
public class QUsuario extends EntityPathBase<Usuario> {

    private static final long serialVersionUID = 1105001920L;

    public static final QUsuario usuario = new QUsuario("usuario");

    public final BooleanPath enabled = createBoolean("enabled");

    /**
     * This is the only set-typed collection here; the other three are lists. Its element paths are
     * built with DIRECT2 inits.
     */
    public final SetPath<UsuarioEntidadeCentroCusto, QUsuarioEntidadeCentroCusto> entidadeCentroCustos = this.<UsuarioEntidadeCentroCusto, QUsuarioEntidadeCentroCusto>createSet("entidadeCentroCustos", UsuarioEntidadeCentroCusto.class, QUsuarioEntidadeCentroCusto.class, PathInits.DIRECT2);

    public final StringPath nome = createString("nome");

    /**
     * Exposed as a string path like any other column, so it can appear in predicates and
     * projections.
     */
    public final StringPath password = createString("password");

    public final ListPath<UsuarioSeletor, QUsuarioSeletor> seletores = this.<UsuarioSeletor, QUsuarioSeletor>createList("seletores", UsuarioSeletor.class, QUsuarioSeletor.class, PathInits.DIRECT2);

    public final StringPath username = createString("username");

    public final ListPath<UsuarioCentroCusto, QUsuarioCentroCusto> usuarioCentrosCusto = this.<UsuarioCentroCusto, QUsuarioCentroCusto>createList("usuarioCentrosCusto", UsuarioCentroCusto.class, QUsuarioCentroCusto.class, PathInits.DIRECT2);

    public final ListPath<CentroCustoModerador, QCentroCustoModerador> usuarioModerador = this.<CentroCustoModerador, QCentroCustoModerador>createList("usuarioModerador", CentroCustoModerador.class, QCentroCustoModerador.class, PathInits.DIRECT2);

    public QUsuario(String variable) {
        super(Usuario.class, PathMetadataFactory.forVariable(variable));
    }

    public QUsuario(Path<? extends Usuario> path) {
        super(path.getType(), path.getMetadata());
    }

    public QUsuario(PathMetadata metadata) {
        super(Usuario.class, metadata);
    }

}

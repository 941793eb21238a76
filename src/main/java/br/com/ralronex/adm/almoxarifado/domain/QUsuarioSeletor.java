/*
 * Querydsl path model of UsuarioSeletor for building type-safe queries, where each public field is
 * a path for one persistent property, created by the base class factory methods under this
 * object's metadata. The static usuarioSeletor instance is the usual query root. Every constructor
 * ends in the five-argument one, which builds the nested usuario path only when the supplied inits
 * include it. Otherwise usuario() builds that path on its first call and keeps it for later calls.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QUsuarioSeletor is a Querydsl query type for UsuarioSeletor
 */
public class QUsuarioSeletor extends EntityPathBase<UsuarioSeletor> {

    private static final long serialVersionUID = 2046708812L;

    /**
     * DIRECT2 lets paths two levels deep be created in the constructor, so a root built from a
     * variable name gets its usuario path at once instead of on first call.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QUsuarioSeletor usuarioSeletor = new QUsuarioSeletor("usuarioSeletor");

    /**
     * Gives access to the properties declared on the supertype, built on this object's own
     * metadata rather than on a new root, so those paths belong to the same query variable.
     */
    public final QAlmoxarifadoEntity _super = new QAlmoxarifadoEntity(this);

    public final NumberPath<Integer> acesso = createNumber("acesso", Integer.class);

    public final BooleanPath alterar = createBoolean("alterar");

    public final BooleanPath autoGrava = createBoolean("autoGrava");

    public final BooleanPath autoInserir = createBoolean("autoInserir");

    public final NumberPath<Integer> contador = createNumber("contador", Integer.class);

    public final BooleanPath excluir = createBoolean("excluir");

    public final BooleanPath favorito = createBoolean("favorito");

    public final BooleanPath funcaoEspecial = createBoolean("funcaoEspecial");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Integer> impressora = createNumber("impressora", Integer.class);

    public final BooleanPath inserir = createBoolean("inserir");

    public final StringPath modulo = createString("modulo");

    public final BooleanPath reaproveita = createBoolean("reaproveita");

    public final StringPath seletor = createString("seletor");

    public final StringPath ultimoRegistro = createString("ultimoRegistro");

    /**
     * Not final because usuario() may assign it after construction; it stays null whenever the
     * constructor's inits did not cover usuario.
     */
    protected QUsuario usuario;

    public QUsuarioSeletor(String variable) {
        this(UsuarioSeletor.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QUsuarioSeletor(Path<? extends UsuarioSeletor> path) {
        // Reuses the given path's type and metadata, so the new object addresses the same node;
        // the inits come from PathInits.getFor applied to that metadata and INITS.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QUsuarioSeletor(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QUsuarioSeletor(PathMetadata metadata, PathInits inits) {
        this(UsuarioSeletor.class, metadata, inits);
    }

    public QUsuarioSeletor(Class<? extends UsuarioSeletor> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // The property path is created under this object's metadata, so a query reads it as a
        // child of this node, for example usuarioSeletor.usuario.
        this.usuario = inits.isInitialized("usuario") ? new QUsuario(forProperty("usuario")) : null;
    }

    // Created on first access when not initialized by the constructor
    public QUsuario usuario() {
        // Holds no lock, so two threads making the first call at the same time may each build and
        // assign a path.
        if (usuario == null) {
            usuario = new QUsuario(forProperty("usuario"));
        }
        return usuario;
    }

}

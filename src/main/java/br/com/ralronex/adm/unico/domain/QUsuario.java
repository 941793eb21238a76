/*
 * Querydsl path for Usuario with id, ativo, cpf, email, nome and username, and no association
 * paths. The static usuario instance is rooted at the variable "usuario". The three constructors
 * root a path at a variable, at another Usuario path or at given metadata.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * Flat query path for Usuario, with scalar properties only.
 */
public class QUsuario extends EntityPathBase<Usuario> {

    private static final long serialVersionUID = -901255946L;

    /**
     * Shared default instance; queries joining Usuario more than once need separately named
     * instances.
     */
    public static final QUsuario usuario = new QUsuario("usuario");

    /**
     * Boolean path on ativo, so filters such as active users compare it with true or false.
     */
    public final BooleanPath ativo = createBoolean("ativo");

    public final StringPath cpf = createString("cpf");

    public final StringPath email = createString("email");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final StringPath nome = createString("nome");

    public final StringPath username = createString("username");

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

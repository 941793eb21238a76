/*
 * Flat query paths for TipoOcorrencia, the type that QPessoaOcorrencia reaches through tipo(). All
 * properties are scalar, so the constructors need no init handling.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

public class QTipoOcorrencia extends EntityPathBase<TipoOcorrencia> {

    private static final long serialVersionUID = 964061060L;

    public static final QTipoOcorrencia tipoOcorrencia = new QTipoOcorrencia("tipoOcorrencia");

    /**
     * The property name "controlarestricao" is all lower case, and the string passed here has to
     * keep matching the entity property exactly.
     */
    public final BooleanPath controlarestricao = createBoolean("controlarestricao");

    public final StringPath descricao = createString("descricao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTipoOcorrencia(String variable) {
        super(TipoOcorrencia.class, PathMetadataFactory.forVariable(variable));
    }

    public QTipoOcorrencia(Path<? extends TipoOcorrencia> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Used when this path hangs under a parent property, as when QPessoaOcorrencia builds its tipo
     * from forProperty("tipo").
     */
    public QTipoOcorrencia(PathMetadata metadata) {
        super(TipoOcorrencia.class, metadata);
    }

}

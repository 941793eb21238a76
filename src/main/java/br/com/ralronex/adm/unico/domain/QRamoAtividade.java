/*
 * Query paths for RamoAtividade: a root alias plus descricao and id. There is no child entity, so
 * each constructor passes straight to EntityPathBase without init handling.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

public class QRamoAtividade extends EntityPathBase<RamoAtividade> {

    private static final long serialVersionUID = -868104355L;

    public static final QRamoAtividade ramoAtividade = new QRamoAtividade("ramoAtividade");

    /**
     * The name given to createString is the property the query refers to, so it has to match the
     * entity's property name; renaming one without the other breaks the queries that use it.
     */
    public final StringPath descricao = createString("descricao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QRamoAtividade(String variable) {
        super(RamoAtividade.class, PathMetadataFactory.forVariable(variable));
    }

    public QRamoAtividade(Path<? extends RamoAtividade> path) {
        super(path.getType(), path.getMetadata());
    }

    public QRamoAtividade(PathMetadata metadata) {
        super(RamoAtividade.class, metadata);
    }

}

/*
 * Exposes the description, identifier and movement flag of ALMNaturezaDespesa as Querydsl paths.
 * It has no associations, so its constructors pass straight to EntityPathBase without any
 * PathInits.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QALMNaturezaDespesa is a Querydsl query type for ALMNaturezaDespesa
 */
public class QALMNaturezaDespesa extends EntityPathBase<ALMNaturezaDespesa> {

    private static final long serialVersionUID = -456131501L;

    public static final QALMNaturezaDespesa aLMNaturezaDespesa = new QALMNaturezaDespesa("aLMNaturezaDespesa");

    /**
     * Retypes this path as the AlmoxarifadoEntity supertype, sharing this path's metadata.
     */
    public final QAlmoxarifadoEntity _super = new QAlmoxarifadoEntity(this);

    public final StringPath descricao = createString("descricao");

    /**
     * The identifier is a string path, so comparisons on it are textual, unlike the Long ids of
     * the neighbouring query types.
     */
    public final StringPath id = createString("id");

    public final BooleanPath permiteMovimentacao = createBoolean("permiteMovimentacao");

    public QALMNaturezaDespesa(String variable) {
        super(ALMNaturezaDespesa.class, PathMetadataFactory.forVariable(variable));
    }

    public QALMNaturezaDespesa(Path<? extends ALMNaturezaDespesa> path) {
        super(path.getType(), path.getMetadata());
    }

    public QALMNaturezaDespesa(PathMetadata metadata) {
        super(ALMNaturezaDespesa.class, metadata);
    }

}

/*
 * Querydsl path for Documento that holds only scalar and enum properties, so each constructor
 * passes the type and metadata straight to the entity base with no init settings. Three enum paths
 * come from the client domain package: who presents the document, its classification and its
 * document type. tipoDocumentoId stores a numeric id next to the tipoDocumento enum. Two boolean
 * paths mark whether a validity date applies and whether the document is mandatory for a
 * certificate.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QDocumento is a Querydsl query type for Documento
 */
public class QDocumento extends EntityPathBase<Documento> {

    private static final long serialVersionUID = 1908208027L;

    /**
     * Static root path whose variable name in queries is documento.
     */
    public static final QDocumento documento = new QDocumento("documento");

    /**
     * Enum paths compare by constant, so filters pass DocumentoApresentadoPor values rather than
     * strings.
     */
    public final EnumPath<br.com.ralronex.unico.client.domain.DocumentoApresentadoPor> apresentadoPor = createEnum(
            "apresentadoPor", br.com.ralronex.unico.client.domain.DocumentoApresentadoPor.class);

    public final BooleanPath ativo = createBoolean("ativo");

    /**
     * Typed with ClassificacaoDocumento from the client domain package, a different enum from the
     * one used for apresentadoPor.
     */
    public final EnumPath<br.com.ralronex.unico.client.domain.ClassificacaoDocumento> classificacao = createEnum(
            "classificacao", br.com.ralronex.unico.client.domain.ClassificacaoDocumento.class);

    public final NumberPath<Long> codigoTce = createNumber("codigoTce", Long.class);

    public final StringPath descricao = createString("descricao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final BooleanPath obrigatorioCertidao = createBoolean("obrigatorioCertidao");

    public final BooleanPath possuiValidade = createBoolean("possuiValidade");

    /**
     * tipoDocumento and tipoDocumentoId are separate properties, so a filter on one does not limit
     * the other.
     */
    public final EnumPath<br.com.ralronex.unico.client.domain.TipoDocumentoDTO> tipoDocumento = createEnum(
            "tipoDocumento", br.com.ralronex.unico.client.domain.TipoDocumentoDTO.class);

    public final NumberPath<Long> tipoDocumentoId = createNumber("tipoDocumentoId", Long.class);

    public QDocumento(String variable) {
        super(Documento.class, PathMetadataFactory.forVariable(variable));
    }

    public QDocumento(Path<? extends Documento> path) {
        // Reuses the type and metadata of an existing path, for example to alias the same entity
        // under another variable.
        super(path.getType(), path.getMetadata());
    }

    public QDocumento(PathMetadata metadata) {
        super(Documento.class, metadata);
    }

}

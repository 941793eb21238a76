/*
 * Querydsl path for Cnae with only scalar, date, decimal and enum properties. Because there are no
 * links to other types, it needs no init settings or lazy accessors. Each constructor passes the
 * type and metadata straight to the entity base. Queries use it to filter on the code,
 * description, risk grade, activity classification, validity start date, the two situations typed
 * by CnaeSituacao and the decimal calculation base.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QCnae is a Querydsl query type for Cnae
 */
public class QCnae extends EntityPathBase<Cnae> {

    private static final long serialVersionUID = 2051217032L;

    /**
     * Static root path whose variable name in queries is cnae.
     */
    public static final QCnae cnae = new QCnae("cnae");

    /**
     * Boolean flag path, so conditions use isTrue or isFalse rather than comparing strings.
     */
    public final BooleanPath admiteMovimento = createBoolean("admiteMovimento");

    public final NumberPath<Long> classificacaoAtividade = createNumber("classificacaoAtividade", Long.class);

    public final StringPath codigo = createString("codigo");

    public final StringPath descricao = createString("descricao");

    public final StringPath grauRisco = createString("grauRisco");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * Typed as LocalDate, so range conditions such as before or after take LocalDate values.
     */
    public final DatePath<java.time.LocalDate> inicioValidade = createDate("inicioValidade", java.time.LocalDate.class);

    /**
     * situacaoMei and situacaoSna share the CnaeSituacao enum type but map to separate properties,
     * so each one has to be filtered on its own.
     */
    public final EnumPath<br.com.ralronex.adm.unico.enums.CnaeSituacao> situacaoMei = createEnum("situacaoMei",
            br.com.ralronex.adm.unico.enums.CnaeSituacao.class);

    public final EnumPath<br.com.ralronex.adm.unico.enums.CnaeSituacao> situacaoSna = createEnum("situacaoSna",
            br.com.ralronex.adm.unico.enums.CnaeSituacao.class);

    /**
     * BigDecimal path, so comparisons keep decimal precision instead of going through double.
     */
    public final NumberPath<java.math.BigDecimal> valorBaseCalculo = createNumber("valorBaseCalculo",
            java.math.BigDecimal.class);

    public QCnae(String variable) {
        super(Cnae.class, PathMetadataFactory.forVariable(variable));
    }

    public QCnae(Path<? extends Cnae> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCnae(PathMetadata metadata) {
        super(Cnae.class, metadata);
    }

}

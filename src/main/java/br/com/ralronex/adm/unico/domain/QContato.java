/*
 * Querydsl path for the Contato value type, built on BeanPath rather than EntityPathBase, so it is
 * not an EntityPath and cannot be passed as a from-clause source the way the entity paths here
 * can. It exposes the name, identity documents, issuing body, email, home page, four phone
 * numbers, flags and the commercial registry date. With no links to other types it needs no init
 * settings, and each constructor only supplies the type and metadata.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QContato is a Querydsl query type for Contato
 */
public class QContato extends BeanPath<Contato> {

    private static final long serialVersionUID = -946908463L;

    /**
     * Static instance with the variable name contato, for use where a free-standing Contato path
     * is enough.
     */
    public static final QContato contato = new QContato("contato");

    public final BooleanPath brasileiro = createBoolean("brasileiro");

    public final StringPath cpf = createString("cpf");

    /**
     * Typed as LocalDate, so date comparisons take LocalDate values.
     */
    public final DatePath<java.time.LocalDate> dataJuntaComercial = createDate("dataJuntaComercial",
            java.time.LocalDate.class);

    public final StringPath email = createString("email");

    public final StringPath homePage = createString("homePage");

    public final StringPath nome = createString("nome");

    public final StringPath orgaoEmissor = createString("orgaoEmissor");

    /**
     * representante is a numeric Long path and is separate from the boolean representanteLegal
     * flag below.
     */
    public final NumberPath<Long> representante = createNumber("representante", Long.class);

    public final BooleanPath representanteLegal = createBoolean("representanteLegal");

    public final StringPath rg = createString("rg");

    public final StringPath telefoneCelular = createString("telefoneCelular");

    public final StringPath telefoneComercial = createString("telefoneComercial");

    public final StringPath telefoneFax = createString("telefoneFax");

    public final StringPath telefoneResidencial = createString("telefoneResidencial");

    public QContato(String variable) {
        super(Contato.class, PathMetadataFactory.forVariable(variable));
    }

    public QContato(Path<? extends Contato> path) {
        // Takes the type from the given path, which may be a subclass of Contato.
        super(path.getType(), path.getMetadata());
    }

    /**
     * Used when this value type sits under a parent path, with metadata that names the owner's
     * property.
     */
    public QContato(PathMetadata metadata) {
        super(Contato.class, metadata);
    }

}

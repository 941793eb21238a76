/*
 * Flat query paths for PessoaSocio, with no child entity paths and therefore no PathInits
 * handling. pessoa, socio and funcao are plain numeric paths, so predicates compare raw values and
 * never join through them.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;

public class QPessoaSocio extends EntityPathBase<PessoaSocio> {

    private static final long serialVersionUID = 1008711341L;

    public static final QPessoaSocio pessoaSocio = new QPessoaSocio("pessoaSocio");

    public final NumberPath<Long> funcao = createNumber("funcao", Long.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * Because this is a NumberPath, pessoa.eq(10L) matches on the stored number; fields of a
     * related pessoa cannot be reached from here.
     */
    public final NumberPath<Long> pessoa = createNumber("pessoa", Long.class);

    public final NumberPath<Long> socio = createNumber("socio", Long.class);

    public QPessoaSocio(String variable) {
        super(PessoaSocio.class, PathMetadataFactory.forVariable(variable));
    }

    public QPessoaSocio(Path<? extends PessoaSocio> path) {
        super(path.getType(), path.getMetadata());
    }

    public QPessoaSocio(PathMetadata metadata) {
        super(PessoaSocio.class, metadata);
    }

}

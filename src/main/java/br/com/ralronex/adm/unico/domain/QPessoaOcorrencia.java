/*
 * Typed query paths for PessoaOcorrencia: dates, text, numeric and enum properties, plus the
 * pessoa and tipo child entity paths. As in the other path classes with PathInits, the last
 * constructor decides from the inits whether pessoa and tipo are built at once. If they are not
 * built there, pessoa() and tipo() create them lazily. Queries combine these paths into
 * predicates, for example restricting occurrences of one pessoa to a status and a date window.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

import java.time.LocalDate;

public class QPessoaOcorrencia extends EntityPathBase<PessoaOcorrencia> {

    private static final long serialVersionUID = 967112183L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QPessoaOcorrencia pessoaOcorrencia = new QPessoaOcorrencia("pessoaOcorrencia");

    /**
     * DatePath supports before, after, between, loe and goe on LocalDate values; testing whether a
     * day d falls in the restriction window means dataRestricaoInicio.loe(d) combined with
     * dataRestricaoFim.goe(d).
     */
    public final DatePath<LocalDate> data = createDate("data", LocalDate.class);

    public final DatePath<LocalDate> dataPublicacao = createDate("dataPublicacao", LocalDate.class);

    public final DatePath<LocalDate> dataRestricaoFim = createDate("dataRestricaoFim", LocalDate.class);

    public final DatePath<LocalDate> dataRestricaoInicio = createDate("dataRestricaoInicio", LocalDate.class);

    public final StringPath fundamento = createString("fundamento");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final StringPath observacao = createString("observacao");

    protected QPessoa pessoa;

    /**
     * sequencia is numeric, so ordering by it sorts 2 before 10, not as text.
     */
    public final NumberPath<Long> sequencia = createNumber("sequencia", Long.class);

    /**
     * status is compared against StatusOcorrencia constants, e.g. status.eq(...) or
     * status.in(...), never against strings.
     */
    public final EnumPath<StatusOcorrencia> status = createEnum("status", StatusOcorrencia.class);

    protected QTipoOcorrencia tipo;

    public QPessoaOcorrencia(String variable) {
        this(PessoaOcorrencia.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QPessoaOcorrencia(Path<? extends PessoaOcorrencia> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QPessoaOcorrencia(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QPessoaOcorrencia(PathMetadata metadata, PathInits inits) {
        this(PessoaOcorrencia.class, metadata, inits);
    }

    public QPessoaOcorrencia(Class<? extends PessoaOcorrencia> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Neither child receives inits.get(...), so a QPessoa or QTipoOcorrencia built here uses
        // only its own defaults.
        this.pessoa = inits.isInitialized("pessoa") ? new QPessoa(forProperty("pessoa")) : null;
        this.tipo = inits.isInitialized("tipo") ? new QTipoOcorrencia(forProperty("tipo")) : null;
    }

    /**
     * Builds the pessoa path on first use when the constructor skipped it and keeps it in the
     * field for later calls.
     */
    public QPessoa pessoa() {
        if (pessoa == null) {
            pessoa = new QPessoa(forProperty("pessoa"));
        }
        return pessoa;
    }

    /**
     * Same lazy pattern as pessoa(): a null field means the inits did not cover tipo, so the path
     * is built and cached now.
     */
    public QTipoOcorrencia tipo() {
        if (tipo == null) {
            tipo = new QTipoOcorrencia(forProperty("tipo"));
        }
        return tipo;
    }

}

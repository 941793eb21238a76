/*
 * Querydsl path for Campo covering its scalar columns and field-type enum, two child lists of
 * alternatives and validations, and a link to the field group it belongs to. The list paths hand
 * out QAlternativa and QValidacao element paths for conditions on collection members. The group
 * link is built in the main constructor when the init settings cover grupoCampo, and grupoCampo()
 * creates it lazily otherwise. The other constructors only work out the type, metadata and
 * settings before delegating.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QCampo is a Querydsl query type for Campo
 */
public class QCampo extends EntityPathBase<Campo> {

    private static final long serialVersionUID = -837156747L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QCampo campo = new QCampo("campo");

    /**
     * The element query type is QAlternativa, so list elements expose that class's flag, code,
     * description, id and value paths; QAlternativa has no links, so the DIRECT2 argument has
     * nothing to build there.
     */
    public final ListPath<Alternativa, QAlternativa> alternativas = this.<Alternativa, QAlternativa>createList(
            "alternativas", Alternativa.class, QAlternativa.class, PathInits.DIRECT2);

    public final StringPath api = createString("api");

    public final BooleanPath ativo = createBoolean("ativo");

    public final NumberPath<Long> codigo = createNumber("codigo", Long.class);

    public final StringPath descricao = createString("descricao");

    protected QGrupoCampo grupoCampo;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final StringPath identificador = createString("identificador");

    public final BooleanPath obrigatorio = createBoolean("obrigatorio");

    public final NumberPath<Long> ordem = createNumber("ordem", Long.class);

    public final StringPath parecerPadrao = createString("parecerPadrao");

    public final StringPath respostaEsperada = createString("respostaEsperada");

    /**
     * Enum path compared by constant, typed with TipoCampo from the client domain package rather
     * than an enum of this package.
     */
    public final EnumPath<br.com.ralronex.unico.client.domain.TipoCampo> tipo = createEnum("tipo",
            br.com.ralronex.unico.client.domain.TipoCampo.class);

    /**
     * Same list pattern as alternativas, with QValidacao as the element query type.
     */
    public final ListPath<Validacao, QValidacao> validacoes = this.<Validacao, QValidacao>createList("validacoes",
            Validacao.class, QValidacao.class, PathInits.DIRECT2);

    public QCampo(String variable) {
        this(Campo.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QCampo(Path<? extends Campo> path) {
        // Takes type and metadata from the given path; getFor yields INITS only when that metadata
        // is a root, so an aliased non-root path starts with grupoCampo null.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCampo(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCampo(PathMetadata metadata, PathInits inits) {
        this(Campo.class, metadata, inits);
    }

    public QCampo(Class<? extends Campo> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Built eagerly only when the settings cover grupoCampo, and the nested settings are
        // passed down so QGrupoCampo decides its entidade and modulo links one level deeper. From
        // a QCampo root under DIRECT2, grupoCampo and its entidade are built, but the address
        // links inside that entidade are not.
        this.grupoCampo = inits.isInitialized("grupoCampo")
                ? new QGrupoCampo(forProperty("grupoCampo"), inits.get("grupoCampo")) : null;
    }

    /**
     * Lazy fallback when the constructor left the field null: the path is created with default
     * settings on the first call, and the same instance is returned afterwards.
     */
    public QGrupoCampo grupoCampo() {
        if (grupoCampo == null) {
            grupoCampo = new QGrupoCampo(forProperty("grupoCampo"));
        }
        return grupoCampo;
    }

}

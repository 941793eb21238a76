/*
 * Typed query paths for Resposta, covering its UUID id, its text values and its alternativa and
 * campo child paths. The constructor chain ends in one constructor that checks the PathInits to
 * decide which children exist immediately. Children that are not built there are created lazily by
 * their accessors. Callers use these paths to filter answers, for example by campo or by the
 * selected alternativa.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.ComparablePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

import java.util.UUID;

public class QResposta extends EntityPathBase<Resposta> {

    private static final long serialVersionUID = 937725786L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QResposta resposta = new QResposta("resposta");

    protected QAlternativa alternativa;

    protected QCampo campo;

    /**
     * ComparablePath gives eq, ne, lt, gt and ordering on UUID ids but no arithmetic, unlike the
     * NumberPath ids in the other path classes.
     */
    public final ComparablePath<UUID> id = createComparable("id", UUID.class);

    public final StringPath respostaEsperada = createString("respostaEsperada");

    public final StringPath valor = createString("valor");

    public QResposta(String variable) {
        this(Resposta.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QResposta(Path<? extends Resposta> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QResposta(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QResposta(PathMetadata metadata, PathInits inits) {
        this(Resposta.class, metadata, inits);
    }

    public QResposta(Class<? extends Resposta> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // alternativa is built without inits passed on, while campo on the next line gets
        // inits.get("campo") so QCampo can prebuild its own children.
        this.alternativa = inits.isInitialized("alternativa") ? new QAlternativa(forProperty("alternativa")) : null;
        this.campo = inits.isInitialized("campo") ? new QCampo(forProperty("campo"), inits.get("campo")) : null;
    }

    /**
     * A null field means the inits did not cover alternativa; the path is built here and cached
     * for later calls.
     */
    public QAlternativa alternativa() {
        if (alternativa == null) {
            alternativa = new QAlternativa(forProperty("alternativa"));
        }
        return alternativa;
    }

    /**
     * The lazy fallback passes no inits, so a campo created here starts with QCampo's own default
     * initialisation rather than the slice the constructor would have handed it.
     */
    public QCampo campo() {
        if (campo == null) {
            campo = new QCampo(forProperty("campo"));
        }
        return campo;
    }

}

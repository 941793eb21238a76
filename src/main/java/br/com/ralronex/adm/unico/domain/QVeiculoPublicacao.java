/*
 * Querydsl path model for VeiculoPublicacao that adds navigable paths to six associated entities
 * besides its plain columns. Every constructor funnels into the three-argument one, which builds
 * an association path up front only where the given PathInits marks that property as initialized.
 * The rest stay null until their accessor method builds them on first call, so queries should
 * reach associations through the accessor methods rather than the protected fields.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

import java.time.LocalDate;

/**
 * QVeiculoPublicacao is a Querydsl query type for VeiculoPublicacao
 */
public class QVeiculoPublicacao extends EntityPathBase<VeiculoPublicacao> {

    private static final long serialVersionUID = 1773615887L;

    /**
     * DIRECT2 marks direct properties and their own direct properties for eager creation, so the
     * default root instance gets entidade, leiAto and the other associations built up front, one
     * level deeper where nested inits are passed on.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QVeiculoPublicacao veiculoPublicacao = new QVeiculoPublicacao("veiculoPublicacao");

    public final NumberPath<Long> anoLicitacao = createNumber("anoLicitacao", Long.class);

    public final StringPath codigoAtosPessoal = createString("codigoAtosPessoal");

    public final NumberPath<Long> codigoOperacao = createNumber("codigoOperacao", Long.class);

    public final DatePath<LocalDate> dataAlteracao = createDate("dataAlteracao", LocalDate.class);

    public final DatePath<LocalDate> dataBaixa = createDate("dataBaixa", LocalDate.class);

    public final DatePath<LocalDate> dataCadastro = createDate("dataCadastro", LocalDate.class);

    public final DatePath<LocalDate> dataEnvio = createDate("dataEnvio", LocalDate.class);

    public final StringPath descricao = createString("descricao");

    protected QEntidade entidade;

    protected QEntidade entidadeLicitacao;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    protected QLeiAto leiAto;

    public final StringPath motivoBaixa = createString("motivoBaixa");

    public final NumberPath<Long> numeroLicitacao = createNumber("numeroLicitacao", Long.class);

    public final StringPath observacao = createString("observacao");

    protected QPessoa pessoa;

    public final BooleanPath possuiLicitacao = createBoolean("possuiLicitacao");

    protected QTipoLicitacao tipoLicitacao;

    protected QTipoVeiculoPublicacao tipoVeiculoPublicacao;

    public QVeiculoPublicacao(String variable) {
        this(VeiculoPublicacao.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QVeiculoPublicacao(Path<? extends VeiculoPublicacao> path) {
        // Child inits come from PathInits.getFor applied to the path's metadata and INITS, so how
        // deep associations are prebuilt depends on where this path sits.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QVeiculoPublicacao(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QVeiculoPublicacao(PathMetadata metadata, PathInits inits) {
        this(VeiculoPublicacao.class, metadata, inits);
    }

    public QVeiculoPublicacao(Class<? extends VeiculoPublicacao> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // entidade, entidadeLicitacao and leiAto pass the nested inits on to their own paths, so
        // their associations can be prebuilt too; pessoa, tipoLicitacao and tipoVeiculoPublicacao
        // are built from forProperty alone.
        this.entidade = inits.isInitialized("entidade") ? new QEntidade(forProperty("entidade"), inits.get("entidade")) : null;
        this.entidadeLicitacao = inits.isInitialized("entidadeLicitacao") ? new QEntidade(forProperty("entidadeLicitacao"), inits.get("entidadeLicitacao")) : null;
        this.leiAto = inits.isInitialized("leiAto") ? new QLeiAto(forProperty("leiAto"), inits.get("leiAto")) : null;
        this.pessoa = inits.isInitialized("pessoa") ? new QPessoa(forProperty("pessoa")) : null;
        this.tipoLicitacao = inits.isInitialized("tipoLicitacao") ? new QTipoLicitacao(forProperty("tipoLicitacao")) : null;
        this.tipoVeiculoPublicacao = inits.isInitialized("tipoVeiculoPublicacao") ? new QTipoVeiculoPublicacao(forProperty("tipoVeiculoPublicacao")) : null;
    }

    /**
     * Returns the cached entidade path, creating it from forProperty("entidade") when the
     * constructor left it null; later calls reuse the same object.
     */
    public QEntidade entidade() {
        if (entidade == null) {
            entidade = new QEntidade(forProperty("entidade"));
        }
        return entidade;
    }

    /**
     * Same lazy pattern as entidade(), kept as a distinct path even though both associations use
     * QEntidade.
     */
    public QEntidade entidadeLicitacao() {
        if (entidadeLicitacao == null) {
            entidadeLicitacao = new QEntidade(forProperty("entidadeLicitacao"));
        }
        return entidadeLicitacao;
    }

    public QLeiAto leiAto() {
        if (leiAto == null) {
            leiAto = new QLeiAto(forProperty("leiAto"));
        }
        return leiAto;
    }

    public QPessoa pessoa() {
        if (pessoa == null) {
            pessoa = new QPessoa(forProperty("pessoa"));
        }
        return pessoa;
    }

    public QTipoLicitacao tipoLicitacao() {
        if (tipoLicitacao == null) {
            tipoLicitacao = new QTipoLicitacao(forProperty("tipoLicitacao"));
        }
        return tipoLicitacao;
    }

    /**
     * Last of the lazy accessors; each one writes the field it reads, so the first call fixes the
     * instance every later call returns.
     */
    public QTipoVeiculoPublicacao tipoVeiculoPublicacao() {
        if (tipoVeiculoPublicacao == null) {
            tipoVeiculoPublicacao = new QTipoVeiculoPublicacao(forProperty("tipoVeiculoPublicacao"));
        }
        return tipoVeiculoPublicacao;
    }

}

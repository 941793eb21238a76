/*
 * Describes Pessoa as Querydsl paths: text fields such as the name, trade name and document
 * number, dates, boolean flags, a TipoPessoa enum, and four list paths over banks, contacts,
 * documents and addresses. No single-valued association paths appear here. The class therefore
 * declares no INITS and no accessors, and each constructor passes type and metadata directly to
 * EntityPathBase. The list paths still give their element types DIRECT2 inits.
 */
package br.com.ralronex.adm.unico.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QPessoa is a Querydsl query type for Pessoa
 */
public class QPessoa extends EntityPathBase<Pessoa> {

    private static final long serialVersionUID = 193999392L;

    /**
     * Default root alias named pessoa. Two roles of Pessoa in one query need separate instances
     * with distinct names.
     */
    public static final QPessoa pessoa = new QPessoa("pessoa");

    /**
     * Element paths for this list are QPessoaBanco built with DIRECT2, so
     * bancosPessoa.any().conta() already holds an eager QPessoaConta.
     */
    public final ListPath<PessoaBanco, QPessoaBanco> bancosPessoa = this.<PessoaBanco, QPessoaBanco>createList("bancosPessoa", PessoaBanco.class, QPessoaBanco.class, PathInits.DIRECT2);

    public final StringPath cnpjCpf = createString("cnpjCpf");

    public final ListPath<PessoaContato, QPessoaContato> contatos = this.<PessoaContato, QPessoaContato>createList("contatos", PessoaContato.class, QPessoaContato.class, PathInits.DIRECT2);

    /**
     * dataAlteracao is a DateTimePath over LocalDateTime, while dataCadastro and dataInclusao
     * below are DatePaths over LocalDate. Comparisons must use the matching Java type.
     */
    public final DateTimePath<java.time.LocalDateTime> dataAlteracao = createDateTime("dataAlteracao", java.time.LocalDateTime.class);

    public final DatePath<java.time.LocalDate> dataCadastro = createDate("dataCadastro", java.time.LocalDate.class);

    public final DatePath<java.time.LocalDate> dataInclusao = createDate("dataInclusao", java.time.LocalDate.class);

    public final ListPath<PessoaDocumento, QPessoaDocumento> documentos = this.<PessoaDocumento, QPessoaDocumento>createList("documentos", PessoaDocumento.class, QPessoaDocumento.class, PathInits.DIRECT2);

    public final BooleanPath empresaRegional = createBoolean("empresaRegional");

    public final ListPath<PessoaEndereco, QPessoaEndereco> enderecos = this.<PessoaEndereco, QPessoaEndereco>createList("enderecos", PessoaEndereco.class, QPessoaEndereco.class, PathInits.DIRECT2);

    public final BooleanPath estrangeiro = createBoolean("estrangeiro");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final BooleanPath inativo = createBoolean("inativo");

    public final StringPath inscricaoEstadual = createString("inscricaoEstadual");

    public final StringPath matricula = createString("matricula");

    public final BooleanPath micro = createBoolean("micro");

    public final StringPath nome = createString("nome");

    public final StringPath nomeFantasia = createString("nomeFantasia");

    /**
     * The enum type comes from another package, so the fully qualified name is used both for the
     * generic argument and for the class literal.
     */
    public final EnumPath<br.com.ralronex.core.enumerable.common.TipoPessoa> tipoPessoa = createEnum("tipoPessoa", br.com.ralronex.core.enumerable.common.TipoPessoa.class);

    /**
     * No PathInits are involved, because every path this class holds is created directly as a
     * field.
     */
    public QPessoa(String variable) {
        super(Pessoa.class, PathMetadataFactory.forVariable(variable));
    }

    public QPessoa(Path<? extends Pessoa> path) {
        super(path.getType(), path.getMetadata());
    }

    public QPessoa(PathMetadata metadata) {
        super(Pessoa.class, metadata);
    }

}

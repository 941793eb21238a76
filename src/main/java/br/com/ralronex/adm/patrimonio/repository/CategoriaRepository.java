/*
 * Queries over the hierarchical Categoria table, coded by a text classificacao and a numeric
 * nivel. One group lists the categories of a level or picks the highest code among them,
 * optionally limited to a parent code prefix. Other queries check whether a ModeloCategoria is
 * used, tie categories to accounting accounts, or feed a short search list. Filters are switched
 * off by sentinel arguments: a null or literal 'null' classificacao, a null nivel, a zero
 * nivelInverso, or an empty search.
 */
package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.Categoria;
import br.com.ralronex.adm.patrimonio.domain.dto.CategoriaContaDTO;
import br.com.ralronex.adm.repository.RsqlRepository;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface CategoriaRepository extends RsqlRepository<Categoria, UUID> {

    /**
     * Returns the categories at the given nivel whose classificacao starts with the given prefix,
     * sorted by code. The first characters of each code, as many as the prefix has, are compared
     * with LIKE, so '%' or '_' in the argument act as wildcards. Example: prefix '1.2' keeps
     * '1.2.05' but drops '1.3.01'. A null argument, or the text 'null', returns every category of
     * that level.
     */
    @Query("SELECT cat FROM Categoria cat " +
            "WHERE cat.nivel = :nivel " +
            "AND (   " +
                "cast(:classificacao as string) is null   " +
                "OR cast(:classificacao as string) = 'null' " +
                "OR SUBSTRING(cat.classificacao, 1, LENGTH(:classificacao)) like :classificacao " +
            ") " +
            "ORDER BY cat.classificacao")
    List<Categoria> findAllByNivelAndClassificacaoSuperior(@Param("nivel") Long nivel,
                                                           @Param("classificacao") String classificacao);

    /**
     * Uses the same level and prefix filter as findAllByNivelAndClassificacaoSuperior, takes the
     * greatest classificacao among the matches, and loads the category with that code. Codes
     * compare as text, so '1.9' ranks above '1.10'. The result is empty when nothing matches,
     * because the subquery's max is then null and equality with null is never true.
     */
    @Query("SELECT a FROM Categoria a " +
            "WHERE a.classificacao = ( " +
                "SELECT max(classificacao) FROM Categoria " +
                    "WHERE nivel = :nivel " +
                    "AND (   " +
                        "cast(:classificacao as string) is null   " +
                        "OR cast(:classificacao as string) = 'null' " +
                        "OR SUBSTRING(classificacao, 1, LENGTH(:classificacao)) like :classificacao " +
                    ") " +
            ")")
    Optional<Categoria> findByMaxClassificacaoAndNivelAndClassificacaoSuperior(@Param("nivel") Long nivel,
                                                                               @Param("classificacao") String classificacao);

    /**
     * True when at least one Categoria points to the given ModeloCategoria; a null nivel drops the
     * level condition, so any level counts.
     */
    @Query("SELECT count(a) > 0 FROM Categoria a WHERE a.modeloCategoria.id = :modeloCategoriaId " +
            "AND (cast(:nivel as string) is null or a.nivel = :nivel)")
    boolean existsByModeloCategoriaIdAndNivel(@Param("modeloCategoriaId") UUID modeloCategoriaId, @Param("nivel") Long nivel);

    /**
     * Builds one CategoriaContaDTO per category whose tipoAgrupamentoBem is linked to the given
     * account, using only the link rows of that account's latest exercicio. The third DTO value is
     * the greatest PlanoConta descricao for the same conta and exercicio, or null if there is
     * none. Because the WHERE tests cta.conta, categories with no link row are dropped even though
     * the joins are LEFT. A nivelInverso of 0 keeps every level. A non-empty search must be a
     * substring of descricao, classificacao, conta or contaDescricao, lower-cased and passed
     * through tiraacento on both sides.
     */
    @Query("SELECT " +
                " NEW br.com.ralronex.adm.patrimonio.domain.dto.CategoriaContaDTO" +
                    " (ca, cta.conta,  " +
                    " (SELECT MAX(p.descricao) FROM PlanoConta p WHERE p.conta = cta.conta AND p.exercicio = cta.exercicio))" +
            " FROM Categoria ca LEFT JOIN ca.tipoAgrupamentoBem tb" +
                " LEFT JOIN ContaTipoAgrupamento cta ON cta.tipoAgrupamentoBem.id = tb.id" +
            " WHERE cta.conta = :numeroConta " +
            " AND (cast(0 as java.lang.Long) = :nivelInverso OR ca.nivelInverso = :nivelInverso) " +
            " AND ('' = :search " +
            "   or function('tiraacento', lower(ca.descricao)) like function('tiraacento', lower('%' || :search || '%')) " +
            "   or function('tiraacento', lower(ca.classificacao)) like function('tiraacento', lower('%' || :search || '%')) " +
            "   or function('tiraacento', lower(cta.conta)) like function('tiraacento', lower('%' || :search || '%')) " +
            "   or function('tiraacento', lower(cta.contaDescricao)) like function('tiraacento', lower('%' || :search || '%')) " +
            " ) " +
            " AND cta.exercicio = (SELECT MAX(cta2.exercicio) " +
            "                        FROM ContaTipoAgrupamento cta2 " +
            "                       WHERE cta2.conta = :numeroConta" +
            "                      ) "
    )
    List<CategoriaContaDTO> findCategoriaContaByNumeroConta(@Param("numeroConta") String numeroConta,
                                                            @Param("nivelInverso") Long nivelInverso,
                                                            @Param("search") String search);

    /**
     * Native SQL for pick lists: at most 20 rows of [id as text, entidade, classificacao,
     * descricao] for active categories (ativo = 'S') of one entidade, sorted by descricao. The
     * search is trimmed and lower-cased and matched as a substring of descricao or classificacao;
     * an empty search returns the first 20.
     */
    @Query(value = " SELECT cast(c.id as varchar), c.entidade, c.classificacao, c.descricao FROM categoria c "+
                    " WHERE c.entidade = :entidade "+
                    " AND c.ativo = 'S' "+
                    " AND (tiraacento(TRIM(LOWER(c.descricao))) LIKE concat('%', tiraacento(TRIM(LOWER(:search))), '%') "+
                    " OR tiraacento(TRIM(LOWER(c.classificacao))) like concat('%', tiraacento(TRIM(LOWER(:search))), '%') "+
                    " OR :search = '') "+
                    " ORDER BY c.descricao ASC LIMIT 20 ", nativeQuery=true)
    List<Object[]> findByEntidadeSearch(@Param("entidade") Long entidade, @Param("search") String search);
}

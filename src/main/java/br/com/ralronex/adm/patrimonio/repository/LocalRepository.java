/*
 * Queries over the hierarchical Local table. Its level-and-prefix queries follow the same pattern
 * as CategoriaRepository, with null or literal 'null' classificacao meaning no prefix filter. The
 * pick-list search offers only locations at the deepest level of the entidade.
 */
package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.Local;
import br.com.ralronex.adm.repository.RsqlRepository;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface LocalRepository extends RsqlRepository<Local, UUID> {

    /**
     * Locations at the given nivel whose classificacao starts with the prefix, sorted by code. The
     * prefix is matched with LIKE, so wildcard characters in it are honoured.
     */
    @Query("SELECT loc FROM Local loc " +
            "WHERE loc.nivel = :nivel " +
            "AND (   " +
                "cast(:classificacao as string) is null   " +
                "OR cast(:classificacao as string) = 'null' " +
                "OR SUBSTRING(loc.classificacao, 1, LENGTH(:classificacao)) like :classificacao " +
            ") " +
            "ORDER BY loc.classificacao")
    List<Local> findAllByNivelAndClassificacaoSuperior(@Param("nivel") Long nivel,
                                                       @Param("classificacao") String classificacao);

    /**
     * Loads the location holding the textual maximum classificacao among those at the level under
     * the prefix. The result is empty when none match.
     */
    @Query("SELECT a FROM Local a " +
            "WHERE a.classificacao = ( " +
                "SELECT max(classificacao) FROM Local " +
                    "WHERE nivel = :nivel " +
                    "AND (   " +
                        "cast(:classificacao as string) is null   " +
                        "OR cast(:classificacao as string) = 'null' " +
                        "OR SUBSTRING(classificacao, 1, LENGTH(:classificacao)) like :classificacao " +
                    ") " +
            ")")
    Optional<Local> findByMaxClassificacaoAndNivelAndClassificacaoSuperior(@Param("nivel") Long nivel,
                                                                           @Param("classificacao") String classificacao);


    /**
     * True when some Local uses the ModeloLocal; a null nivel accepts any level.
     */
    @Query("SELECT count(a) > 0 FROM Local a WHERE a.modeloLocal.id = :modeloLocalId " +
            "AND (cast(:nivel as string) is null or a.nivel = :nivel)")
    boolean existsByModeloLocalIdAndNivel(@Param("modeloLocalId") UUID modeloLocalId, @Param("nivel") Long nivel);

    /**
     * Deepest level over all Local rows of every entidade; null when the table is empty.
     */
    @Query("select max(l.nivel) from Local l")
    Long getUltimoNivelLocal();

    /**
     * Native SQL returning at most 20 rows of [id, entidade, classificacao, descricao,
     * responsavel_id], with ids cast to text, sorted by descricao. Only active locations of the
     * entidade on that entidade's highest nivel qualify. Example: if its levels run 1 to 3, only
     * level-3 locations are returned. An empty search skips the text match.
     */
    @Query(value = " SELECT cast(l.id as varchar), l.entidade, l.classificacao, l.descricao, cast(l.responsavel_id as varchar) FROM local l "+
                    " WHERE l.entidade = :entidade "+
                    " AND l.ativo = 'S' "+
                    " AND l.nivel = (SELECT max(loc.nivel) FROM local loc WHERE loc.entidade = :entidade) "+
                    " AND (tiraacento(TRIM(LOWER(l.descricao))) LIKE concat('%', tiraacento(TRIM(LOWER(:search))), '%') "+
                    " OR tiraacento(TRIM(LOWER(l.classificacao))) like concat('%', tiraacento(TRIM(LOWER(:search))), '%') "+
                    " OR :search = '') "+
                    " ORDER BY l.descricao ASC LIMIT 20 ", nativeQuery=true)
    List<Object[]> findByEntidadeSearch(@Param("entidade") Long entidade, @Param("search") String search);
}

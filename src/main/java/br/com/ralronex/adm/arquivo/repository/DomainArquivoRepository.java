/*
 * Generic Spring Data base for link entities that tie an Arquivo to a parent domain entity, with
 * every custom query scoped by the parent id and an ordem column used for ordering.
 * @NoRepositoryBean keeps Spring from creating a bean for this interface itself, and
 * #{#entityName} resolves to the entity name of each concrete subtype.
 */
package br.com.ralronex.adm.arquivo.repository;

import br.com.ralronex.adm.arquivo.domain.DomainArquivoEntity;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.NoRepositoryBean;
import org.springframework.data.repository.query.Param;
import org.springframework.transaction.annotation.Transactional;

@NoRepositoryBean
public interface DomainArquivoRepository<T extends DomainArquivoEntity<I, E>, I, E> extends JpaRepository<T, I> {


    /**
     * Sorted by ordem ascending, so the list follows the positions written by updateOrdemById.
     */
    @Query("select entity from #{#entityName} entity inner join entity.domainEntity domainEntity "
        + "where domainEntity.id = :idDomain order by entity.ordem")
    List<T> findAllByDomainEntityId(@Param("idDomain") E idDomain);

    boolean existsByDomainEntityId(@Param("idDomainEntity") E idDomainEntity);

    /**
     * Matches the stored mimeType exactly, e.g. tipo application/pdf returns only this parent's
     * PDF links.
     */
    @Query("select entity from #{#entityName} entity "
        + " inner join entity.domainEntity domainEntity "
        + " inner join entity.arquivo arquivo "
        + " where domainEntity.id = :idDomain and arquivo.mimeType = :tipo")
    List<T> findAllByDomainEntityIdAndTipo(@Param("idDomain") E idDomain, @Param("tipo") String tipo);

    void deleteAllByDomainEntityId(E idDomain);

    /**
     * Returns max ordem plus one, or 1 when the parent has no files yet, because coalesce turns
     * the null max into 0.
     */
    @Query("select (coalesce(max(entity.ordem), 0) + 1) from #{#entityName} entity "
        + "where entity.domainEntity.id = :domainEntityId")
    Long getNextOrdemByEntityId(@Param("domainEntityId") E domainEntityId);

    /**
     * Bulk JPQL update that bypasses the persistence context, so entities already loaded keep
     * their old ordem until reloaded.
     */
    @Transactional
    @Modifying
    @Query("update #{#entityName} entity set entity.ordem = :ordem where entity.id = :id")
    void updateOrdemById(@Param("id") I id,
                                 @Param("ordem") Long ordem);

}

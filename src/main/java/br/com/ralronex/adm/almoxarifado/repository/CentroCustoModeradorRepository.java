/*
 * Answers two yes/no questions with native SQL on est_centrocusto_moderador: whether any
 * moderation row exists at all, and whether one exists for a given cost center.
 */
package br.com.ralronex.adm.almoxarifado.repository;

import br.com.ralronex.adm.almoxarifado.domain.CentroCustoModerador;
import br.com.ralronex.core.repository.support.CrudRepository;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface CentroCustoModeradorRepository extends CrudRepository<CentroCustoModerador, Long> {

    @Query(nativeQuery = true, value = "select count(cm.*) > 0  from est_centrocusto_moderador cm ")
    Boolean existeModeracao();

    /**
     * Despite the count in its name, it returns a Boolean: true when at least one row has this
     * cost center.
     */
    @Query(nativeQuery = true, value = "select count(cm.*) > 0  from est_centrocusto_moderador cm " +
                                       " where cm.centroCusto = :centroCustoOrigem ")
    Boolean countByModerador(@Param("centroCustoOrigem") Long centroCustoOrigem);
}

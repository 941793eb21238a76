/*
 * CRUD service for SQL/variable definitions. Before each save, it rejects an identifier already
 * used by another record, and it links every parameter back to its owning entity. The duplicate
 * check runs in its own read-only transaction through the repository's
 * existsWithOtherIdAndSameIdentificador query.
 */
package br.com.ralronex.adm.modelodados.service;

import br.com.ralronex.adm.modelodados.domain.SqlModelo;
import br.com.ralronex.adm.modelodados.repository.SqlModeloRepository;
import br.com.ralronex.core.exception.EloValidationException;
import br.com.ralronex.core.service.support.CrudService;

import java.util.UUID;

import org.springframework.security.core.Authentication;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SqlModeloService extends CrudService<SqlModelo, UUID> {

    /**
     * The cast assumes the repository injected into CrudService is a SqlModeloRepository;
     * otherwise this throws ClassCastException.
     */
    @Override
    public SqlModeloRepository getCrudRepository() {
        return (SqlModeloRepository) super.getCrudRepository();
    }

    @Override
    protected void beforeSave(SqlModelo entity, Authentication authentication) {
        // Boolean.TRUE.equals treats a null result as "no duplicate" instead of failing on
        // unboxing.
        if (Boolean.TRUE.equals(this.existsWithOtherIdAndSameIdentificador(entity.getId(), entity.getIdentificador()))) {
            throw new EloValidationException("Já existe uma Variável/Sql com o identificador: " + entity.getIdentificador());
        }
        // Each parameter gets its back-reference to this entity, so parameters added by the client
        // point at their owner when saved.
        entity.getParametros().forEach(p -> p.setSql(entity));
    }

    @Transactional(readOnly = true)
    public Boolean existsWithOtherIdAndSameIdentificador(UUID id, String identificador) {
        return this.getCrudRepository().existsWithOtherIdAndSameIdentificador(id, identificador);
    }

}

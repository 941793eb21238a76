/*
 * Generic contract for services whose child records point at a parent through a single field.
 * Implementations supply the repository and the name of the parent id field. The default methods
 * look children up with an RSQL equality query and refuse deletion when any child is flagged as
 * restricting it. Otherwise they delete all the children and call afterDeleteDependencies.
 */
package br.com.ralronex.adm.service;

import br.com.ralronex.adm.domain.support.ChildRelation;
import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.core.exception.EloValidationException;
import br.com.ralronex.core.validation.EloViolation;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Pageable;

public interface ChildRelationService<P, ID, C extends ChildRelation<CID>, CID extends Serializable> {
    RsqlRepository<C, CID> getRepository();

    String getParentIdFieldName();

    default String getChildName() {
        // Derives a display name from the implementing class name; for example VeiculoFRService
        // becomes VeiculoFR, then VeiculoFrotas, then "Veiculo Frotas".
        return StringUtils.join(
                StringUtils.splitByCharacterTypeCamelCase(getClass().getSimpleName().replace("Service", "").replace("FR", "Frotas")),
                " "
        );
    }

    default List<C> findByParendId(ID parentId) {
        // Builds a query such as "veiculoId==7" and loads every match in one unpaged query.
        String search = String.format("%s==%s", getParentIdFieldName(), parentId);
        return getRepository().findByRsql(search, Pageable.unpaged()).getContent();
    }

    default void deleteByParentId(ID parentId) {
        List<C> dependencies = findByParendId(parentId);
        // All restricting children are gathered before anything fails, so the exception lists each
        // one rather than only the first.
        List<EloViolation> violations = dependencies.stream()
                .filter(ChildRelation::getRestringeExclusao)
                .map(child -> new EloViolation(
                        String.format("Dependência restringe exclusão: %s - %s", getChildName(), child.getChildIdentification())
                )).toList();
        if (!violations.isEmpty()) {
            throw new EloValidationException("Existem dependências que restringem a exclusão", violations);
        }
        // Reached only when no child restricts deletion; the hook then receives the list that was
        // just deleted.
        getRepository().deleteAll(dependencies);
        afterDeleteDependencies(dependencies, parentId);
    }

    /**
     * Does nothing by default.
     */
    default void afterDeleteDependencies(List<C> deletedDependencies, ID parentId) {
    }
}

/*
 * Base for services of entities that can have dependent records, working over an injected list of
 * ChildRelationService beans. getDependencies builds a tree of dependency descriptions and
 * descends into any child service that is itself a ParentRelationService. deleteDependencies walks
 * the same structure depth first, deleting grandchildren before children, under a transactional
 * annotation.
 */
package br.com.ralronex.adm.service;

import br.com.ralronex.adm.domain.dto.EntityRelationDTO;
import br.com.ralronex.adm.domain.support.ChildRelation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.transaction.Transactional;

import lombok.Getter;
import lombok.NoArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;

@Getter
@NoArgsConstructor
public abstract class ParentRelationService<T, ID> {

    @Autowired
    private List<ChildRelationService<T, ID, ? extends ChildRelation<?>, ? extends Serializable>> relationServices;

    public List<EntityRelationDTO> getDependencies(ID parentId) {
        var relationDTOList = new ArrayList<EntityRelationDTO>();
        relationServices.forEach(relationService -> {
            // Each service lists its children of this parent; when that service is also a parent,
            // each child's own dependencies are looked up by the child's id.
            List<? extends ChildRelation<?>> dependencies = relationService.findByParendId(parentId);
            dependencies.forEach(dependency -> {
                List<EntityRelationDTO> childDependencies = new ArrayList<>();
                if (relationService instanceof ParentRelationService parentService) {
                    childDependencies = parentService.getDependencies(dependency.getId());
                }
                // Every child is reported, restricting or not, so callers receive the whole tree
                // along with each restriction flag.
                relationDTOList.add(new EntityRelationDTO(relationService.getChildName(),
                        dependency.getChildIdentification(),
                        dependency.getRestringeExclusao(),
                        childDependencies
                ));
            });
        });
        return relationDTOList;
    }

    @Transactional
    public void deleteDependencies(ID parentId) {
        relationServices.forEach(relationService -> {
            if (relationService instanceof ParentRelationService parentService) {
                // Descendants are removed first, so each deeper level is cleared before the
                // records it points at are deleted.
                List<? extends ChildRelation<?>> dependencies = relationService.findByParendId(parentId);
                dependencies.forEach(dependency -> {
                    parentService.deleteDependencies(dependency.getId());
                });
            }
            // Relations whose parent field is "id" are skipped here, so only their descendants are
            // deleted, not the child records themselves.
            if (!relationService.getParentIdFieldName().equals("id")) {
                relationService.deleteByParentId(parentId);
            }
        });
    }


}

package br.com.ralronex.core.common.dto.log;

import lombok.Builder;
import lombok.Getter;

/**
 * One row of an entity's revision list: the revision, its type and the entity id.
 */
@Getter
@Builder
public class RevisionObject {

    private final Object object;

    private final Object revType;

    private final Object id;
}

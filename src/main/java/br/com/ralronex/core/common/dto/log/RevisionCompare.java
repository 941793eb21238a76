package br.com.ralronex.core.common.dto.log;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * An entity at a revision beside its state before it.
 */
@Getter
@AllArgsConstructor(staticName = "of")
public class RevisionCompare {

    private final String revisionType;

    private final Object actual;

    private final Object before;
}

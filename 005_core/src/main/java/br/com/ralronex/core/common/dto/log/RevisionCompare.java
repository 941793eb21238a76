package br.com.ralronex.core.common.dto.log;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * An entity at a revision beside its state before it. The services' ObjectMapper writes a "before"
 * given as an Optional as its content.
 */
@Getter
@AllArgsConstructor(staticName = "of")
public class RevisionCompare {

    private final String revisionType;

    private final Object actual;

    private final Object before;
}

package br.com.ralronex.core.common.dto.log;

import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * An entity at a revision beside its state before it. A "before" given as an Optional is kept as
 * its content.
 */
@Getter
@AllArgsConstructor
public class RevisionCompare {

    private final String revisionType;

    private final Object actual;

    private final Object before;

    public static RevisionCompare of(String revisionType, Object actual, Object before) {
        Object beforeValue = before instanceof Optional<?> optional ? optional.orElse(null) : before;
        return new RevisionCompare(revisionType, actual, beforeValue);
    }
}

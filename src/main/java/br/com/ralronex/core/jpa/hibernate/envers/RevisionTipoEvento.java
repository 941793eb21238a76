/*
 * Audit event types with a one-to-one mapping to and from Envers RevisionType, plus inference of
 * an event from a before and after pair of string values.
 */
package br.com.ralronex.core.jpa.hibernate.envers;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.envers.RevisionType;

public enum RevisionTipoEvento {
    ADICAO,
    EDICAO,
    REMOCAO;
    
    public RevisionType getRevisionType() {
        return switch (this) {
            case ADICAO -> RevisionType.ADD;
            case EDICAO -> RevisionType.MOD;
            case REMOCAO -> RevisionType.DEL;
        };
    }

    public static RevisionTipoEvento fromRevisionType(RevisionType revisionType) {
        return switch (revisionType) {
            case ADD -> ADICAO;
            case MOD -> EDICAO;
            case DEL -> REMOCAO;
        };
    }    
    
    /**
     * Blank then non-blank gives ADICAO, and the reverse gives REMOCAO. Otherwise, differing
     * values give EDICAO and equal values give null. Two blanks that differ, such as null and " ",
     * also give EDICAO.
     */
    public static RevisionTipoEvento fromBeforeAndActual(String before, String actual) {
        if (StringUtils.isBlank(before) && StringUtils.isNotBlank(actual)) {
            return ADICAO;
        }
        
        if (StringUtils.isNotBlank(before) && StringUtils.isBlank(actual)) {
            return REMOCAO;
        }
        
        if (!StringUtils.equals(before, actual)) {
            return EDICAO;
        }
        
        return null;
    }
}

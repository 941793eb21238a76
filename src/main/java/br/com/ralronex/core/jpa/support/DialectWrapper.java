package br.com.ralronex.core.jpa.support;

import org.hibernate.dialect.Dialect;

/**
 * Gives the dialect's sequence DDL as the single statement that can be run through a native
 * query.
 */
public class DialectWrapper {

    private final Dialect dialect;

    public DialectWrapper(Dialect dialect) {
        this.dialect = dialect;
    }

    public String getCreateSequenceStrings(String sequenceName, int initialValue, int incrementSize) {
        return String.join(";", dialect.getCreateSequenceStrings(sequenceName, initialValue, incrementSize));
    }
}

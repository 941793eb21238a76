package br.com.ralronex.core.jpa.support;

import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.Oracle8iDialect;

public final class JpaUtil {

    private JpaUtil() {
    }

    /**
     * Native SQL that lists the sequences named :sequence_name (upper case), whatever schema they
     * are in.
     */
    public static String getQuerySequencesStringWithoutSchema(Dialect dialect) {
        if (dialect instanceof Oracle8iDialect) {
            return "select sequence_name from user_sequences where upper(sequence_name) = :sequence_name";
        }
        return "select sequence_name from information_schema.sequences where upper(sequence_name) = :sequence_name";
    }
}

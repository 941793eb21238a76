/*
 * Reads the SQL dialect from a Hibernate session's JDBC services, so callers can choose
 * dialect-specific SQL.
 */
package br.com.ralronex.core.jpa.hibernate;

import org.hibernate.dialect.Dialect;
import org.hibernate.internal.SessionImpl;

public final class HibernateUtils {

    private HibernateUtils() {
    }

    public static Dialect getDialect(SessionImpl session) {
        return session.getJdbcServices().getDialect();
    }
}

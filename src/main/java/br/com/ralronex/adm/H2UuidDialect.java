package br.com.ralronex.adm;

import java.sql.Types;

import org.hibernate.dialect.H2Dialect;

/**
 * H2 with UUID attributes in columns of H2's own uuid type. Hibernate binds a UUID as 16 bytes of
 * binary, which a uuid column accepts, while the default binary(255) column pads the value and
 * lookups by it fail.
 */
public class H2UuidDialect extends H2Dialect {

    public H2UuidDialect() {
        registerColumnType(Types.BINARY, "uuid");
    }
}

package br.com.ralronex.core.jpa.support;

/**
 * Maps the table and schema names the entities use to the ones of the database.
 */
public interface DBNamingStrategy {

    String tableName(String tableName);

    String schemaName(String schemaName);
}

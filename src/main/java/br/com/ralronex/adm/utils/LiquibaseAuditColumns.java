package br.com.ralronex.adm.utils;

import java.sql.SQLException;

import liquibase.change.custom.CustomTaskChange;
import liquibase.database.Database;
import liquibase.database.jvm.JdbcConnection;
import liquibase.exception.CustomChangeException;
import liquibase.exception.DatabaseException;
import liquibase.exception.SetupException;
import liquibase.exception.ValidationErrors;
import liquibase.resource.ResourceAccessor;

import lombok.extern.slf4j.Slf4j;

/**
 * Cria campos de auditoria na tabela informada
 */
@Slf4j
public class LiquibaseAuditColumns implements CustomTaskChange {

    private String tableName;
    private String databaseType;

    /**
     * Produces, for example, "ALTER TABLE t ADD COLUMN datacriacao TIMESTAMP DEFAULT now() NOT NULL".
     * Oracle drops the COLUMN keyword and uses DATE with SYSDATE. The DEFAULT fills the rows the
     * table already has. The table name goes into the SQL as given.
     */
    protected String addColumn(String columnName, boolean isString) {
        var isOracle = getDatabaseType().contains("oracle");
        var sql = new StringBuilder();
        sql.append("ALTER TABLE ").append(tableName).append(" ADD ");
        if (!isOracle) {
            sql.append("COLUMN ");
        }
        sql.append(columnName);
        if (isString) {
            sql.append(" VARCHAR(250) ");
        } else {
            sql.append(isOracle ? " DATE " : " TIMESTAMP ");
        }
        sql.append("DEFAULT ").append(isString ? "'teste'" : (isOracle ? "SYSDATE" : "now()")).append(" NOT NULL");
        return sql.toString();
    }


    @Override
    public void execute(Database database) throws CustomChangeException {
        var dbConnection = (JdbcConnection) database.getConnection();
        // Must run before addColumn, which checks the lowercase product name for "h2" and
        // "oracle".
        this.setDatabaseType(database.getDatabaseProductName().toLowerCase());

        // The four columns are added in order through one statement. On failure the error is
        // logged, rolled back and rethrown, so the change fails. The commit in finally runs in both
        // cases.
        try (var alterTableStatement = dbConnection.createStatement()) {
            var addColumnUsuarioCriacao = addColumn("usuariocriacao", true);
            var addColumnUsuarioAlteracao = addColumn("usuarioalteracao", true);
            var addColumnDataCriacao = addColumn("datacriacao", false);
            var addColumnDataAlteracao = addColumn("dataalteracao", false);

            alterTableStatement.execute(addColumnUsuarioCriacao);
            alterTableStatement.execute(addColumnUsuarioAlteracao);
            alterTableStatement.execute(addColumnDataCriacao);
            alterTableStatement.execute(addColumnDataAlteracao);
        } catch (SQLException | DatabaseException e) {
            log.error(e.getMessage());
            try {
                dbConnection.rollback();
            } catch (DatabaseException databaseException) {
                log.error(databaseException.getMessage());
            }
            throw new CustomChangeException(e);
        } finally {
            try {
                dbConnection.commit();
            } catch (DatabaseException e) {
                log.error(e.getMessage());
            }
        }
    }

    @Override
    public String getConfirmationMessage() {
        return "Colunas de auditoria criados para a tabela ".concat(tableName);
    }

    @Override
    public void setUp() throws SetupException {
    }

    /**
     * Chamada Mandatória
     */
    @Override
    public void setFileOpener(ResourceAccessor resourceAccessor) {
    }

    @Override
    public ValidationErrors validate(Database database) {
        return new ValidationErrors();
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    protected void setDatabaseType(String databaseType) {
        this.databaseType = databaseType;
    }

    protected String getDatabaseType() {
        return databaseType;
    }
}

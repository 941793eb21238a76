package br.com.ralronex.adm.utils.function;

import br.com.ralronex.adm.utils.ApplicationContextHolder;
import br.com.ralronex.core.enumerable.common.SimNao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.sql.DataSource;

import lombok.SneakyThrows;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;

/**
 * Static JDBC helpers that read INFORMATION_SCHEMA and alter tables. The constructor throws, so
 * the class is never instantiated.
 */
public final class FunctionsDatabaseUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(FunctionsDatabaseUtils.class);

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes.
     * DATABASE_TO_UPPER=false keeps identifiers in the case they were written.
     */
    private static final String JDBC_CONNECTION = "jdbc:h2:mem:test;DB_CLOSE_DELAY=-1;DB_CLOSE_ON_EXIT=FALSE;DATABASE_TO_UPPER=false";

    private static final List<String> NUMERIC_SIZED_TYPES = List.of("NUMBER", "NUMERIC", "DECIMAL");
    /**
     * These types are copied without any size suffix.
     */
    private static final List<String> UNSIZED_TYPES = List.of(
            "BIGINT", "INT", "INTEGER", "TIMESTAMP", "DATE", "TIME", "DATETIME", "DOUBLE PRECISION"
    );

    private FunctionsDatabaseUtils() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * This tries the Spring DataSource first. A missing context or a null result (a
     * NullPointerException from requireNonNull) or an SQLException falls back to the in-memory H2
     * database. The caller owns the returned connection and must close it.
     */
    public static Connection getConnection() throws SQLException {
        try {
            final ApplicationContext applicationContext = Objects.requireNonNull(
                    ApplicationContextHolder.get(),
                    "O contexto da aplicação não foi iniciado");

            final var dataSource = Objects.requireNonNull(
                    applicationContext.getBean(DataSource.class),
                    "O datasource não foi encontrado no contexto");

            return Objects.requireNonNull(
                    dataSource.getConnection(),
                    "A conexão do DataSource do Liquibase não foi encontrada");
        } catch (NullPointerException | SQLException e) {
            LOGGER.warn("Não foi possível reaproveitar a conexão do Liquibase ({}) Obtendo uma nova. ", e.getMessage());
        }

        return DriverManager.getConnection(JDBC_CONNECTION, "siscop", "siscop");
    }

    /**
     * Cria o campo no banco de dados, caso não exista
     *
     * @param conn          Conexão
     * @param schemaName    Nome do schema da tabela
     * @param tableName     Nome da tabela
     * @param columnName    Nome do campo a ver criado
     * @param tableRef      Referência para usar na criação do campo
     * @param dataType      Tipo do campo criado
     * @return Se conseguiu ou não criar o campo
     */
    @SneakyThrows
    @SuppressWarnings("java:S6201")
    private static boolean createColumnIfNotExists(
            Connection conn, String schemaName, String tableName, String columnName, String tableRef, String dataType) {
        try (var rs = conn.createStatement()
                .executeQuery(" select count(*)" +
                        "  from INFORMATION_SCHEMA.COLUMNS" +
                        "  where upper(TABLE_NAME) like '" + tableName.toUpperCase() + "'" +
                        "    and " + getSchemaFilter(schemaName, "") +
                        "   and upper(COLUMN_NAME) like '" + columnName.toUpperCase() + "'")) {
            boolean hasResults = rs.next();
            // count(*) always returns one row. The assert is checked only when assertions are
            // enabled.
            assert hasResults;
            if (rs.getLong(1) > 0) {
                // An existing column is left untouched and reported as false.
                return false;
            }
        }
        LOGGER.debug("Vai criar, na tabela {}, o campo {} com tipo {}", tableRef, columnName, dataType);
        // The column name is quoted, so it is created in exactly the case given.
        conn.createStatement().execute("alter table " + tableRef + " add column \"" + columnName + "\" " + dataType);
        LOGGER.debug("Campo {} criado", columnName);
        return true;
    }

    private static String getSchemaFilter(String schemaName, String alias) {
        if (StringUtils.isBlank(schemaName)) {
            // A blank schema gives a condition that is always true, so the caller's "AND" still
            // has a valid operand.
            return " 1=1 ";
        }

        // With schema "aud" and alias "caud" this gives " caud.TABLE_SCHEMA like 'AUD' ".
        return " "
                .concat(StringUtils.isBlank(alias) ? "" : alias.concat("."))
                .concat("TABLE_SCHEMA like '")
                .concat(schemaName.toUpperCase()).concat("' ");
    }

    /**
     * Cria as colunas de data alteração e data criação nas tabelas EST_
     * informe "DATAALTERACAO" para data de alteração
     * Informe "DATACRIACAO" para data de criação
     *
     * @param columnName Nome do campo a ser criado
     * @throws SQLException Caso ocorra algum problema alterando o banco de dados
     */
    public static void addColumData(String columnName) throws SQLException {
        // Only these two names are accepted, which also bounds the text spliced into the SQL
        // below.
        if (!Arrays.asList("DATAALTERACAO", "DATACRIACAO").contains(columnName)) {
            throw new IllegalStateException("A função só pode receber String com valores 'DATAALTERACAO' ou 'DATACRIACAO'");
        }
        String sql = new StringBuilder("SELECT TABLE_SCHEMA || '.' || TABLE_NAME ")
                .append("FROM INFORMATION_SCHEMA.TABLES A")
                .append(" WHERE TABLE_NAME LIKE 'EST_%' ")
                .append("AND A.TABLE_TYPE LIKE '%TABLE'")
                .append(" AND NOT EXISTS (SELECT B.TABLE_NAME, B.COLUMN_NAME ")
                .append("FROM INFORMATION_SCHEMA.COLUMNS B ")
                .append(" WHERE A.TABLE_NAME = B.TABLE_NAME AND A.TABLE_SCHEMA = B.TABLE_SCHEMA ")
                .append("AND B.COLUMN_NAME = '").append(columnName)
                .append("') ").toString();

        try (Connection conn = getConnection(); ResultSet rs = conn.createStatement().executeQuery(sql)) {
            while (rs.next()) {
                String tableName = rs.getString(1);
                String sqlAlter = new StringBuilder("ALTER TABLE ").append(tableName).append(" ADD COLUMN ")
                        .append(columnName).append(" DATE").toString();
                // The ALTER runs on the same connection while the result set is still being read.
                conn.createStatement().execute(sqlAlter);
            }
        } finally {
            LOGGER.debug("Executou função criar colunas de data");
        }
    }

    /**
     * Tira acentos de uma palavra/texto
     *
     * @param texto Texto  a ser removido os acentos
     * @return Texto sem acento
     */
    public static String tiraAcento(String texto) {
        return br.com.ralronex.core.utils.StringUtils.retiraAcentos(texto);
    }

    /**
     * Tira acentos de uma palavra/texto
     * Método idêntico ao tiraAcento
     *
     * @param texto Texto a ser removido os acentos
     * @return Texto sem acento
     */
    public static String unaccent(String texto) {
        return br.com.ralronex.core.utils.StringUtils.retiraAcentos(texto);
    }

    /**
     * Verifica se um texto de enquadra em um padrãos regex
     *
     * @param texto        Texto a ser validado
     * @param regexPattern Padrão regex
     * @return Sim caso a String dê match com o regex, senão, Não
     */
    public static String regexMatch(String texto, String regexPattern) {
        // A blank text gives NAO without evaluating the pattern. matches() requires the whole text
        // to match, not just a part.
        if (StringUtils.isNotBlank(texto) && texto.matches(regexPattern)) {
            return SimNao.SIM.getSigla();
        }
        return SimNao.NAO.getSigla();
    }

    /**
     * Verifica todas as tabelas do banco de dados que iniciam com prefix e adiciona os campos de auditoria.
     * O padrão de auditoria são todas as colunas da tabela original + 2 colunas revtype e rev.
     *
     * @param audSchemaName Nome do schema onde encontra as tabelas de auditoria.
     * @param prefix        Prefixo das tabelas que precisam serem auditadas.
     * @throws SQLException Caso ocorra um problema durante a criação das tabelas
     */
    @SuppressWarnings("java:S6201")
    public static void updateAuditTables(String audSchemaName, String prefix) throws SQLException {
        LOGGER.debug("Vai verificar tabelas de auditoria");
        String sql = "SELECT TABLE_SCHEMA, TABLE_NAME "
                .concat("FROM INFORMATION_SCHEMA.TABLES ")
                .concat("WHERE UPPER(TABLE_NAME) LIKE '").concat(prefix.toUpperCase()).concat("\\_%' ")
                .concat("AND TABLE_TYPE LIKE '%TABLE' ")
                .concat("AND UPPER(TABLE_NAME) NOT LIKE '%\\_AUD'");

        try (var conn = getConnection(); var rs = conn.createStatement().executeQuery(sql)) {
            while (rs.next()) {
                createAuditTable(rs.getString("TABLE_SCHEMA"), rs.getString("TABLE_NAME"), audSchemaName, true);
            }
        } finally {
            LOGGER.debug("Executou função de atualizar tabelas de auditoria");
        }
    }

    /**
     * Método é responsável por criar tabela de auditoria.
     * O padrão de auditoria é todas as colunas da tabela original + 2 colunas revtype e rev.
     *
     * @param schemaName        Nome do schema da tabela
     * @param tableName         Nome da tabela
     * @param audSchemaName     Nome do schema da tabela onde fica as tabelas de auditoria
     * @param createAuditFields Criar campos de auditoria nas tabelas
     * @throws SQLException Caso ocorra problema durante a criação das tabelas ou do campos
     */
    @SuppressWarnings("java:S6201")
    public static void createAuditTable(
            String schemaName, String tableName, String audSchemaName, Boolean createAuditFields)
            throws SQLException {
        LOGGER.debug("Vai verificar tabela e campos de auditoria para a tabela {}.{}", schemaName, tableName);

        try (var conn = getConnection()) {
            // Padronizar o nome dos esquemas e da tabela de acordo com o Banco
            final var ciSchemaName = getEntityName(conn, schemaName, true);
            final var ciAudSchemaName = getEntityName(conn, audSchemaName, true);
            final var ciTableName = getEntityName(conn, tableName, false);

            final var tableRef = (StringUtils.isBlank(ciSchemaName) ? "" : ciSchemaName.concat("."))
                    .concat(ciTableName);

            // Se a tabela é em caixa baixa, usa "_aud" no final
            final var isTableLowerCase = ciTableName.toLowerCase().equals(ciTableName);
            final var suffix = isTableLowerCase ? "_aud" : "_AUD";

            final var auditFields = List.of("USUARIOCRIACAO", "USUARIOALTERACAO", "DATACRIACAO", "DATAALTERACAO");
            final var audTableName = ciTableName.concat(suffix);
            final var audTableRef = (StringUtils.isBlank(ciAudSchemaName) ? "" : ciAudSchemaName.concat("."))
                    .concat(audTableName);

            // This check runs before the audit table is created, so a missing source table leaves
            // no empty audit table behind. Unlike the name lookup, it also filters by schema.
            assertTableExists(conn, ciSchemaName, ciTableName);

            createAudTableWithColumns(ciSchemaName, ciTableName, ciAudSchemaName, auditFields, audTableName, audTableRef, conn);

            // Cria os campos de auditoria das tabelas
            if (Boolean.TRUE.equals(createAuditFields)) {
                // Para cada campo de auditoria, tentar criar caso não exista
                auditFields.forEach(column -> createColumnIfNotExists(
                        conn, ciSchemaName, ciTableName, column, tableRef, column.toLowerCase().startsWith("data") ? "DATE DEFAULT now()" : "VARCHAR(250) DEFAULT 'teste'")
                );
            }
        }
    }

    /**
     * Obtém o nome de uma entidade pelo BD, com o case da tabela
     *
     * @param conn       Conexão
     * @param entityName Nome da entidade
     * @param isSchema   Indica se a entidade é um schema
     * @return Nome da entidade no case correto
     * @throws SQLException Caso ocorra algum erro inesperado na consulta
     */
    @SuppressWarnings("java:S6201")
    private static String getEntityName(Connection conn, String entityName, boolean isSchema) throws SQLException {
        if (StringUtils.isBlank(entityName)) {
            return "";
        }

        final var columnName = isSchema ? "TABLE_SCHEMA" : "TABLE_NAME";
        final var query =
                ("select {columnName} from INFORMATION_SCHEMA.TABLES "
                        + "where upper({columnName}) like '{entityName}' limit 1")
                        .replace("{columnName}", columnName)
                        .replace("{entityName}", entityName.toUpperCase());

        try (var rs = conn.createStatement().executeQuery(query)) {
            if (rs.next()) {
                return rs.getString(1);
            } else {
                // The lookup goes through TABLES, so a schema with no tables yet is not found. Its
                // given name is then used as is, while an unknown table is an error.
                if (isSchema) {
                    return entityName;
                } else {
                    throw new SQLException(entityName + " não encontrado");
                }
            }
        }
    }

    /**
     * Função para afirmar e tabela já existe
     *
     * @param conn      Conexão com o banco
     * @param tableName Nome da tabela
     * @throws IllegalStateException Caso a tabela não exista, lança IllegalStateException
     * @throws SQLException          Caso ocorra algum exceção SQL durante a consulta
     */
    private static void assertTableExists(Connection conn, String schemaName, String tableName) throws IllegalStateException, SQLException {
        final var sql = String.format(
                // language=SQL
                "SELECT COUNT(*)"
                        + " FROM INFORMATION_SCHEMA.TABLES"
                        + " WHERE UPPER(TABLE_NAME) LIKE '%s'"
                        + " AND %s",
                tableName.toUpperCase(), getSchemaFilter(schemaName, ""));

        try (var rs = conn.createStatement().executeQuery(sql)) {
            // The rs.next() guard treats an empty result the same as a zero count.
            if (!rs.next() || rs.getLong(1) == 0L) {
                throw new IllegalStateException("A tabela " + schemaName + "." + tableName + " não existe");
            }
        }
    }

    /**
     * Método realmente criar a tabela de auditoria
     *
     * @param schemaName    Nome do schema da tabela original
     * @param tableName     Nome da tabela original
     * @param audSchemaName Nome do schema da tabela de auditoria
     * @param auditFields   Lista de campos que não devem ser auditados
     * @param audTableName  Nome da tabela de auditoria
     * @param audTableRef   Referência da tabela de auditoria
     * @param conn          Conexão
     * @throws SQLException Caso exista alguma exceção SQL durante a criação da tabela
     */
    @SuppressWarnings("java:S6201")
    private static void createAudTableWithColumns(String schemaName, String tableName, String audSchemaName, List<String> auditFields, String audTableName, String audTableRef, Connection conn) throws SQLException {
        // Cria a tabela de auditoria
        conn.createStatement().execute(String.format("CREATE TABLE IF NOT EXISTS %s ( rev bigint not null, revtype bigint not null )", audTableRef));

        // The LEFT JOIN with "caud.COLUMN_NAME IS NULL" keeps only source columns still missing
        // from the audit table, so running this again adds just the new columns.
        String sql =
                // First, select all columns
                ("SELECT c.* FROM INFORMATION_SCHEMA.COLUMNS c "

                        // Then, find any corresponding columns in the
                        // auditing table
                        + "LEFT JOIN INFORMATION_SCHEMA.COLUMNS caud "
                        + "       ON upper(caud.COLUMN_NAME) LIKE upper(c.COLUMN_NAME) "
                        + "      AND upper(caud.TABLE_NAME) LIKE upper('{audTableName}') "
                        + "      AND {audSchemaFilter} "

                        // Filter all columns from the source table
                        + "WHERE upper(c.TABLE_NAME) LIKE upper('{tableName}') "
                        + "  AND {schemaFilter} "

                        // Filter out the audit fields
                        + "  AND UPPER(c.COLUMN_NAME) NOT IN ('{auditFields}') "

                        // Exclude already existing columns from results
                        + "  AND caud.COLUMN_NAME IS NULL "

                        // And order the results logicly
                        + "ORDER BY c.ORDINAL_POSITION ")

                        // Finally, replace the placeholders
                        .replace("{audTableName}", audTableName)
                        .replace("{audSchemaFilter}", getSchemaFilter(audSchemaName, "caud"))
                        .replace("{tableName}", tableName)
                        .replace("{schemaFilter}", getSchemaFilter(schemaName, "c"))
                        .replace("{auditFields}", String.join("', '", auditFields));

        try (ResultSet rs = conn.createStatement().executeQuery(sql)) {
            while (rs.next()) {
                final var dataType = new StringBuilder(rs.getString("DATA_TYPE"));
                final var columnName = rs.getString("COLUMN_NAME");
                final var charMaxLen = rs.getLong("CHARACTER_MAXIMUM_LENGTH");

                // Comparison is in upper case, so lower-case DATA_TYPE values from the catalog
                // still match.
                if (NUMERIC_SIZED_TYPES.contains(dataType.toString().toUpperCase())) {
                    // NUMERIC with precision 10 and scale 2 becomes NUMERIC(10,2).
                    dataType.append('(')
                            .append(rs.getShort("NUMERIC_PRECISION"))
                            .append(',')
                            .append(rs.getShort("NUMERIC_SCALE"))
                            .append(')');
                } else if (!UNSIZED_TYPES.contains(dataType.toString()
                        .toUpperCase())) {
                    // getLong returns 0 for a SQL NULL length, so types without a length get no
                    // suffix. VARCHAR with length 60 becomes VARCHAR(60), and lengths of 100000 or
                    // more are left off.
                    if (charMaxLen > 0 && charMaxLen < 100000L) {
                        dataType.append('(').append(charMaxLen).append(')');
                    }
                }

                LOGGER.debug("Vai criar, na tabela {}, a coluna {} com tipo {}", audTableRef, columnName, dataType);
                // The quoted name keeps the source column's exact case in the audit table.
                conn.createStatement()
                        .execute(String.format("ALTER TABLE %s ADD COLUMN \"%s\" %s",
                                audTableRef, columnName, dataType));
                LOGGER.debug("Coluna {} criada", columnName);
            }
        }
    }

    /**
     * Verifica se o texto simplificado está contido no campo simplificado
     *
     * @param campo Campo para verificação
     * @param texto Texto para ser buscado
     * @return Verdadeiro caso consiga encontrar, senão falso
     */
    public static Boolean fullTextSearchFunction(String campo, String texto) {
        // Both sides go through the same simplification before the substring test, so the match
        // ignores whatever simplify removes.
        return br.com.ralronex.core.utils.StringUtils.simplify(campo)
                .contains(br.com.ralronex.core.utils.StringUtils.simplify(texto));
    }
}

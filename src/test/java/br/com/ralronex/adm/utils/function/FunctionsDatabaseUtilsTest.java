/*
 * Calls FunctionsDatabaseUtils the way H2 does, through CREATE ALIAS, on a plain JDBC connection
 * to jdbc:h2:mem:test. ApplicationContextHolder is cleared first so no Spring context is
 * reachable, and it is restored in finally. The test checks one row of text and regex results,
 * then builds tables and an audit table through an alias. It also calls updateAuditTables and
 * addColumData directly, and those changes show up on this same connection. colunas reads
 * INFORMATION_SCHEMA to compare the column lists.
 */
package br.com.ralronex.adm.utils.function;

import static org.assertj.core.api.Assertions.assertThat;

import br.com.ralronex.adm.utils.ApplicationContextHolder;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.context.ApplicationContext;

/**
 * Job 25: the H2 functions through their aliases, and the audit tables and columns they build, on
 * the H2 database the functions open when no Spring context is reachable.
 */
class FunctionsDatabaseUtilsTest {

    /**
     * A fully qualified class prefix with a trailing dot, so each alias only appends the static
     * method name.
     */
    static final String FUNCOES = "br.com.ralronex.adm.utils.function.FunctionsDatabaseUtils.";

    @Test
    void answersThroughTheAliasesAndBuildsAuditTablesAndColumns() throws Exception {
        ApplicationContext programa = ApplicationContextHolder.get();
        ApplicationContextHolder.clear();
        // DATABASE_TO_UPPER=false keeps unquoted names in the case they are written, which is why
        // the audit columns come back as lowercase rev and revtype. DB_CLOSE_DELAY=-1 keeps the
        // database for the whole JVM.
        try (Connection conn = DriverManager.getConnection(
                "jdbc:h2:mem:test;DB_CLOSE_DELAY=-1;DB_CLOSE_ON_EXIT=FALSE;DATABASE_TO_UPPER=false", "siscop", "siscop");
                Statement st = conn.createStatement()) {
            st.execute("CREATE ALIAS TIRAACENTO FOR '" + FUNCOES + "tiraAcento'");
            st.execute("CREATE ALIAS UNACCENT FOR '" + FUNCOES + "unaccent'");
            st.execute("CREATE ALIAS REGEXMATCH FOR '" + FUNCOES + "regexMatch'");
            st.execute("CREATE ALIAS FULLTEXTSEARCH FOR '" + FUNCOES + "fullTextSearchFunction'");
            // This alias points at the FunctionsDatabaseUtils of the patrimonio.function package,
            // not the class in FUNCOES.
            st.execute("CREATE ALIAS REPLACEALL FOR 'br.com.ralronex.adm.patrimonio.function.FunctionsDatabaseUtils.replaceAll'");
            st.execute("CREATE ALIAS CREATEAUDITTABLE FOR '" + FUNCOES + "createAuditTable'");
            // TIRAACENTO and UNACCENT drop accents. REGEXMATCH answers the strings S or N, and
            // '1.a' gives N because 'a' is outside [0-9.]. FULLTEXTSEARCH gives Boolean true for
            // 'JOAO DA' despite accents, case and the double space. REPLACEALL with flag 'i'
            // replaces both a's of 'Casa', giving 'C-s-'.
            assertThat(linha(st, "SELECT TIRAACENTO('Ação'), UNACCENT('Pôr'), REGEXMATCH('1.2.3', '[0-9.]+'), REGEXMATCH('1.a', '[0-9.]+'), "
                    + "FULLTEXTSEARCH('João  da Silva', 'JOAO DA'), REPLACEALL('Casa', 'A', '-', 'i')"))
                    .containsExactly("Acao", "Por", "S", "N", true, "C-s-");

            st.execute("CREATE SCHEMA AUD");
            st.execute("CREATE TABLE EST_LOCAL (IDKEY BIGINT, NOME VARCHAR(60), VALOR NUMERIC(10,2), USUARIOCRIACAO VARCHAR(250))");
            st.execute("CREATE TABLE EST_PRATELEIRA (IDKEY BIGINT, EST_LOCAL_IDKEY BIGINT)");
            st.execute("CALL CREATEAUDITTABLE('PUBLIC', 'EST_LOCAL', 'AUD', TRUE)");
            // Called in Java rather than through an alias. Prefix EST also reaches EST_PRATELEIRA,
            // which had no audit table, and the assertion below shows that AUD.EST_PRATELEIRA_AUD
            // then exists.
            FunctionsDatabaseUtils.updateAuditTables("AUD", "EST");
            FunctionsDatabaseUtils.addColumData("DATACRIACAO");

            // containsExactly pins the order: rev and revtype first, then the source columns, then
            // DATACRIACAO as DATE. The source's USUARIOCRIACAO is not carried into the audit
            // table.
            assertThat(colunas(st, "AUD", "EST_LOCAL_AUD"))
                    .containsExactly("rev BIGINT", "revtype BIGINT", "IDKEY BIGINT", "NOME CHARACTER VARYING(60)", "VALOR NUMERIC(10,2)", "DATACRIACAO DATE");
            assertThat(colunas(st, "PUBLIC", "EST_LOCAL")).contains("USUARIOALTERACAO CHARACTER VARYING(250)", "DATAALTERACAO DATE");
            assertThat(colunas(st, "AUD", "EST_PRATELEIRA_AUD")).contains("EST_LOCAL_IDKEY BIGINT");
            assertThat(colunas(st, "PUBLIC", "EST_PRATELEIRA")).contains("USUARIOCRIACAO CHARACTER VARYING(250)", "DATACRIACAO DATE");
            // Empties the named database, which DB_CLOSE_DELAY=-1 would otherwise keep for later
            // tests in this JVM.
            st.execute("DROP ALL OBJECTS");
        } finally {
            ApplicationContextHolder.set(programa);
        }
    }

    /**
     * Reads only the first row and assumes it exists, since the result of next() is not checked.
     * getObject keeps H2's Java types, so FULLTEXTSEARCH comes back as Boolean true and the rest
     * as strings.
     */
    List<Object> linha(Statement st, String sql) throws Exception {
        try (ResultSet rs = st.executeQuery(sql)) {
            rs.next();
            List<Object> valores = new ArrayList<>();
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                valores.add(rs.getObject(i));
            }
            return valores;
        }
    }

    /**
     * Describes each column as name, type and size, in ORDINAL_POSITION order. The size is the
     * character length when it is present, as in NOME CHARACTER VARYING(60). A NUMERIC column gets
     * precision and scale instead, as in VALOR NUMERIC(10,2). Any other column gets no suffix, as
     * in IDKEY BIGINT.
     */
    List<String> colunas(Statement st, String schema, String tabela) throws Exception {
        List<String> colunas = new ArrayList<>();
        try (ResultSet rs = st.executeQuery("SELECT COLUMN_NAME, DATA_TYPE, CHARACTER_MAXIMUM_LENGTH, NUMERIC_PRECISION, NUMERIC_SCALE "
                + "FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = '" + schema + "' AND TABLE_NAME = '" + tabela + "' ORDER BY ORDINAL_POSITION")) {
            while (rs.next()) {
                String tipo = rs.getString(2);
                // getObject is checked for null because getLong would answer 0 for a NULL length.
                String tamanho = rs.getObject(3) != null ? "(" + rs.getLong(3) + ")"
                        : tipo.equals("NUMERIC") ? "(" + rs.getInt(4) + "," + rs.getInt(5) + ")" : "";
                colunas.add(rs.getString(1) + " " + tipo + tamanho);
            }
        }
        return colunas;
    }
}

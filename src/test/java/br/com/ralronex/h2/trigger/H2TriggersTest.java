/*
 * Runs the H2 triggers on a private in-memory database reached by plain JDBC, with no Spring
 * context. Before each test it builds the parent and child tables, gives three child tables a
 * sequence and a BEFORE INSERT, UPDATE trigger whose class is named after the table, and seeds
 * parents with fixed ids; after each test it drops everything. The tests then write one form of a
 * reference, either the *_IDKEY column or the legacy key columns, and read back the form the
 * trigger filled.
 */
package br.com.ralronex.h2.trigger;

import static org.assertj.core.api.Assertions.assertThat;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Job 24: the triggers installed on an H2 database of our own, as a caller installs them; then the
 * rules that keep the id and the legacy columns of a reference in step.
 */
class H2TriggersTest {

    /**
     * The one connection that both helpers use, opened anew for each test.
     */
    Connection conn;

    @BeforeEach
    void criaBanco() throws SQLException {
        // DATABASE_TO_UPPER=TRUE folds unquoted names to upper case, which matches the upper-case
        // table names in the trigger calls.
        conn = DriverManager.getConnection("jdbc:h2:mem:triggers;DATABASE_TO_UPPER=TRUE", "sa", "");
        // EST_ROTAITENS holds both forms of three references: the legacy ENTIDADE, CENTROCUSTO,
        // CODIGO and SECAO, and the three *_IDKEY columns.
        executa("CREATE TABLE EST_ROTA (IDKEY BIGINT, ENTIDADE INT, CODIGO INT)",
                "CREATE TABLE EST_CENTROCUSTO (IDKEY BIGINT, ENTIDADE INT, CENTROCUSTO INT)",
                "CREATE TABLE EST_CENTROCUSTO_SECAO (IDKEY BIGINT, ENTIDADE INT, CENTROCUSTO INT, SECAO VARCHAR(40))",
                "CREATE TABLE EST_ROTAITENS (IDKEY BIGINT, ENTIDADE INT, CENTROCUSTO INT, EST_CENTROCUSTO_IDKEY BIGINT, "
                        + "CODIGO INT, EST_ROTA_IDKEY BIGINT, SECAO VARCHAR(40), EST_CENTROCUSTO_SECAO_IDKEY BIGINT, ORDEM INT)",
                "CREATE TABLE EST_MOVIMENTACAO (IDKEY BIGINT, ENTIDADE INT, EXERCICIO INT, NUMERO INT, SEQUENCIA INT)",
                "CREATE TABLE EST_MOVIMENTACAO_ITENS (IDKEY BIGINT, ENTIDADE INT, EXERCICIO INT, NUMERO INT, SEQUENCIA INT, "
                        + "EST_MOVIMENTACAO_IDKEY BIGINT)");
        // Each sequence starts at 100, which is why new rows in every table with a trigger expect
        // IDKEY 100.
        for (String tabela : List.of("EST_ROTA", "EST_ROTAITENS", "EST_MOVIMENTACAO_ITENS")) {
            executa("CREATE SEQUENCE S_" + tabela + "_ID START WITH 100",
                    "CREATE TRIGGER TG_" + tabela + " BEFORE INSERT, UPDATE ON " + tabela
                            + " FOR EACH ROW CALL 'br.com.ralronex.h2.trigger." + tabela + "'");
        }
        // The fixed parent ids make the results predictable; the insert of the first test still
        // gets 100, so rows given an IDKEY do not draw from the sequence. The inserts without a
        // column list depend on the declared column order.
        executa("INSERT INTO EST_ROTA (IDKEY, ENTIDADE, CODIGO) VALUES (1, 7, 10), (2, 7, 20), (3, 8, 10)",
                "INSERT INTO EST_CENTROCUSTO VALUES (11, 7, 500), (12, 8, 600)",
                "INSERT INTO EST_CENTROCUSTO_SECAO VALUES (21, 7, 500, 'A'), (22, 8, 600, 'B')",
                "INSERT INTO EST_MOVIMENTACAO VALUES (31, 7, 2024, 5, 1), (32, 7, 2024, 6, 1)");
    }

    @AfterEach
    void fecha() throws SQLException {
        // DROP ALL OBJECTS empties the named database, so each test starts from the same empty
        // schema.
        executa("DROP ALL OBJECTS");
        conn.close();
    }

    @Test
    void insertsGetTheIdFromTheSequenceAndTheOtherFormOfEachReference() throws SQLException {
        executa("INSERT INTO EST_ROTA (ENTIDADE, CODIGO) VALUES (7, 30)",
                // as the entities write them: the id forms only
                "INSERT INTO EST_ROTAITENS (EST_CENTROCUSTO_IDKEY, EST_ROTA_IDKEY, EST_CENTROCUSTO_SECAO_IDKEY, ORDEM) VALUES (11, 2, 21, 1)",
                // the legacy forms only
                "INSERT INTO EST_MOVIMENTACAO_ITENS (ENTIDADE, EXERCICIO, NUMERO, SEQUENCIA) VALUES (7, 2024, 6, 1)");

        assertThat(linha("SELECT IDKEY FROM EST_ROTA WHERE CODIGO = 30")).containsExactly(100L);
        // From the ids alone: centro de custo 11 gives ENTIDADE 7 and CENTROCUSTO 500, rota 2
        // gives CODIGO 20, and seção 21 gives A.
        assertThat(linha("SELECT IDKEY, ENTIDADE, CENTROCUSTO, CODIGO, SECAO FROM EST_ROTAITENS"))
                .containsExactly(100L, 7, 500, 20, "A");
        // The legacy key (7, 2024, 6, 1) matches movimentação 32.
        assertThat(linha("SELECT IDKEY, EST_MOVIMENTACAO_IDKEY FROM EST_MOVIMENTACAO_ITENS")).containsExactly(100L, 32L);
    }

    @Test
    void aChangedIdRefillsTheLegacyColumnsAndChangedLegacyColumnsRefindTheId() throws SQLException {
        executa("INSERT INTO EST_ROTAITENS (IDKEY, EST_CENTROCUSTO_IDKEY, EST_ROTA_IDKEY, EST_CENTROCUSTO_SECAO_IDKEY) VALUES (5, 11, 1, 21)");

        executa("UPDATE EST_ROTAITENS SET EST_ROTA_IDKEY = 2");
        // Rota 2 is (7, 20), so its CODIGO is copied in.
        assertThat(linha("SELECT CODIGO, EST_ROTA_IDKEY FROM EST_ROTAITENS")).containsExactly(20, 2L);

        executa("UPDATE EST_ROTAITENS SET CODIGO = 10");
        // CODIGO 10 matches rota 1 (entidade 7) and not rota 3 (entidade 8), so the lookup also
        // uses the row's ENTIDADE.
        assertThat(linha("SELECT CODIGO, EST_ROTA_IDKEY FROM EST_ROTAITENS")).containsExactly(10, 1L);

        // both forms changed: the id wins
        executa("UPDATE EST_ROTAITENS SET EST_ROTA_IDKEY = 2, CODIGO = 10");
        assertThat(linha("SELECT CODIGO, EST_ROTA_IDKEY FROM EST_ROTAITENS")).containsExactly(20, 2L);

        // a row whose id moved to another entidade's parent takes all four legacy columns
        executa("INSERT INTO EST_MOVIMENTACAO_ITENS (IDKEY, EST_MOVIMENTACAO_IDKEY) VALUES (6, 31)",
                "UPDATE EST_MOVIMENTACAO_ITENS SET EST_MOVIMENTACAO_IDKEY = 32");
        assertThat(linha("SELECT ENTIDADE, EXERCICIO, NUMERO, SEQUENCIA FROM EST_MOVIMENTACAO_ITENS")).containsExactly(7, 2024, 6, 1);
    }

    @Test
    void anInsertWithoutAReferenceLeavesTheColumnsOthersFilledAndAnAlteredTableStillMaps() throws SQLException {
        // OBS is added before ENTIDADE, which shifts the column positions; the values below still
        // land in the right columns.
        executa("ALTER TABLE EST_ROTAITENS ADD COLUMN OBS VARCHAR(10) BEFORE ENTIDADE",
                "INSERT INTO EST_ROTAITENS (EST_CENTROCUSTO_IDKEY, ORDEM, OBS) VALUES (12, 1, 'x')");

        // Centro de custo 12 gives entidade 8 and 600; with no rota given, EST_ROTA_IDKEY stays
        // null.
        assertThat(linha("SELECT IDKEY, ENTIDADE, CENTROCUSTO, EST_ROTA_IDKEY, OBS FROM EST_ROTAITENS"))
                .containsExactly(100L, 8, 600, null, "x");
    }

    /**
     * Runs the statements in order on one Statement and stops at the first that fails.
     */
    void executa(String... sqls) throws SQLException {
        try (Statement st = conn.createStatement()) {
            for (String sql : sqls) {
                st.execute(sql);
            }
        }
    }

    /**
     * Returns only the first row and fails if there is none. getObject gives H2's Java types,
     * BIGINT as Long and INT as Integer, which is why the expected values mix 100L with 7.
     */
    List<Object> linha(String sql) throws SQLException {
        try (Statement st = conn.createStatement(); var rs = st.executeQuery(sql)) {
            assertThat(rs.next()).isTrue();
            List<Object> valores = new ArrayList<>();
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                valores.add(rs.getObject(i));
            }
            return valores;
        }
    }
}

/*
 * Starts a Spring Boot context of its own from the nested Chamador configuration under profile
 * test, with no web server, on a named H2 in-memory database, and runs the changelog given in
 * spring.liquibase.change-log. The first test reads a seeded row and the column metadata back
 * through a JdbcTemplate on that context's DataSource. The second expects startup itself to fail,
 * then reopens the same database without Spring to check that the failed changeset was not
 * recorded. Both tests save the context held by ApplicationContextHolder first and put it back in
 * finally, so later tests find the context that was there before.
 */
package br.com.ralronex.adm.utils;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import br.com.ralronex.adm.config.CommonConfiguration;

import java.util.Map;

import javax.sql.DataSource;

import org.h2.Driver;
import org.h2.jdbc.JdbcSQLSyntaxErrorException;
import org.junit.jupiter.api.Test;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.ImportAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.SimpleDriverDataSource;

/**
 * Job 26: under profile test, LiquibaseTestConfiguration, beside the services' common
 * configuration, runs a caller's changelog whose custom change adds the audit columns and whose
 * SQL calls an H2 function. A context of its own, on a database of its own: the program's context
 * runs no Liquibase. A custom change that fails fails the changelog.
 */
class LiquibaseTestConfigurationTest {

    /**
     * Only these three imports make up the context, so the DataSource is built by
     * auto-configuration from the spring.datasource.url argument passed to run.
     */
    @Configuration
    @Import({CommonConfiguration.class, LiquibaseTestConfiguration.class})
    @ImportAutoConfiguration(DataSourceAutoConfiguration.class)
    static class Chamador {
    }

    @Test
    void runsTheChangelogWithTheAuditColumnsAndTheH2Functions() {
        ApplicationContext programa = ApplicationContextHolder.get();
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive when connections close, and
        // DATABASE_TO_UPPER=TRUE folds unquoted names to upper case, which is why the queries use
        // EST_LOCAL and NOME. The try-with-resources closes the context even when an assertion
        // fails.
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(Chamador.class)
                .web(WebApplicationType.NONE).profiles("test")
                .run("--spring.datasource.url=jdbc:h2:mem:liquibase;DB_CLOSE_DELAY=-1;DATABASE_TO_UPPER=TRUE",
                        "--spring.liquibase.change-log=classpath:liquibase/auditoria-changelog.xml")) {
            JdbcTemplate jdbc = new JdbcTemplate(context.getBean(DataSource.class));

            // queryForMap requires exactly one row, so this also checks that the changelog seeded
            // a single EST_LOCAL row.
            Map<String, Object> local = jdbc.queryForMap("SELECT NOME, USUARIOCRIACAO, USUARIOALTERACAO, DATACRIACAO, DATAALTERACAO FROM EST_LOCAL");
            assertThat(local).containsEntry("NOME", "Almoxarifado Sao Jose").containsEntry("USUARIOCRIACAO", "teste");
            assertThat(local.get("DATAALTERACAO")).isNotNull();
            // the custom change's NOT NULL TIMESTAMP
            assertThat(jdbc.queryForObject("SELECT DATA_TYPE || ' ' || IS_NULLABLE FROM INFORMATION_SCHEMA.COLUMNS "
                    + "WHERE TABLE_NAME = 'EST_LOCAL' AND COLUMN_NAME = 'DATACRIACAO'", String.class)).isEqualTo("TIMESTAMP NO");
        } finally {
            ApplicationContextHolder.set(programa);
        }
    }

    @Test
    void aFailingAuditColumnsChangeFailsTheChangelog() {
        ApplicationContext programa = ApplicationContextHolder.get();
        // A database name apart from the first test's, so neither test sees the other's tables;
        // the URL is kept to reopen this database after the context has failed.
        String url = "jdbc:h2:mem:liquibase-repetida;DB_CLOSE_DELAY=-1;DATABASE_TO_UPPER=TRUE";
        try {
            // close() runs only if startup succeeds; the expected root cause is H2's syntax error,
            // which shows that the failing custom change propagates out of run.
            assertThatThrownBy(() -> new SpringApplicationBuilder(Chamador.class).web(WebApplicationType.NONE).profiles("test")
                    .run("--spring.datasource.url=" + url,
                            "--spring.liquibase.change-log=classpath:liquibase/auditoria-repetida-changelog.xml").close())
                    .hasRootCauseInstanceOf(JdbcSQLSyntaxErrorException.class);
            // DB_CLOSE_DELAY=-1 keeps the database after the failed context is gone, so a plain
            // driver DataSource can read it; a zero count means the failing changeset was not
            // marked as run.
            assertThat(new JdbcTemplate(new SimpleDriverDataSource(new Driver(), url, "sa", "")).queryForObject(
                    "SELECT COUNT(*) FROM DATABASECHANGELOG WHERE ID = '5-colunas-repetidas'", Long.class)).isZero();
        } finally {
            ApplicationContextHolder.set(programa);
        }
    }
}

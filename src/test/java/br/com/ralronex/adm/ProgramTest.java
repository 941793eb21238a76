package br.com.ralronex.adm;

import br.com.ralronex.stubs.StubsApplication;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.util.TestPropertyValues;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ApplicationContextInitializer;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.context.ContextConfiguration;

/**
 * Base of the tests that run the program as its start joins it: on an in-memory H2 database, the
 * Redis of .ci/run, and the stubs app started once in this JVM on a free port, sharing the
 * program's database as the remote file storage shares it in production. Every subclass uses this
 * one configuration, so they all share one program.
 */
@SpringBootTest(classes = AdmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "spring.datasource.url=" + ProgramTest.DB_URL)
@ContextConfiguration(initializers = ProgramTest.Stubs.class)
public abstract class ProgramTest {

    static final String DB_URL = "jdbc:h2:mem:adm;DB_CLOSE_DELAY=-1;DATABASE_TO_UPPER=TRUE";

    @Autowired
    protected TestRestTemplate rest;

    /**
     * The URL of the stubs app, which the program's clients point at.
     */
    protected static String stubsUrl;

    public static class Stubs implements ApplicationContextInitializer<ConfigurableApplicationContext> {

        private static ConfigurableApplicationContext stubs;

        @Override
        public void initialize(ConfigurableApplicationContext context) {
            if (stubs == null) {
                stubs = StubsApplication.start("--server.port=0", "--spring.datasource.url=" + DB_URL,
                        "--spring.autoconfigure.exclude=org.springframework.boot.autoconfigure.orm.jpa.HibernateJpaAutoConfiguration,"
                                + "org.redisson.spring.starter.RedissonAutoConfiguration,"
                                + "org.redisson.spring.starter.RedissonAutoConfigurationV2,"
                                + "org.springframework.boot.autoconfigure.liquibase.LiquibaseAutoConfiguration");
                stubsUrl = "http://localhost:" + stubs.getEnvironment().getProperty("local.server.port");
            }
            TestPropertyValues.of(
                    "eureka-host=" + stubsUrl,
                    "ralronex.clients.arquivos.url=" + stubsUrl,
                    "ralronex.clients.unico.url=" + stubsUrl,
                    "ralronex.clients.report-repository.url=" + stubsUrl,
                    "ralronex.clients.report-executor.url=" + stubsUrl,
                    "ralronex.clients.processos.url=" + stubsUrl,
                    "ralronex.clients.painel.url=" + stubsUrl).applyTo(context);
        }
    }
}

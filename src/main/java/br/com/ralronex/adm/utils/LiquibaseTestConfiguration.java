/*
 * Under the test profile, builds the Liquibase runner from the bound spring.liquibase properties
 * against the application DataSource and registers an extra ApplicationContextHolder. Because the
 * liquibase bean takes a holder as a parameter, Spring creates one before the migrations run.
 */
package br.com.ralronex.adm.utils;

import javax.sql.DataSource;

import liquibase.integration.spring.SpringLiquibase;

import lombok.extern.slf4j.Slf4j;

import org.springframework.boot.autoconfigure.liquibase.LiquibaseProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.Profile;

@Slf4j
@Configuration
@Profile("test")
@EnableConfigurationProperties({LiquibaseProperties.class})
public class LiquibaseTestConfiguration {
    
    // Named apart from the services' common configuration, which declares its own (primary) holder.
    @Bean("liquibaseApplicationContextHolder")
    public ApplicationContextHolder getApplicationContextHolder() {
        return new ApplicationContextHolder();
    }


    // @Primary makes this runner win over any other SpringLiquibase bean injected by type; the
    // holder parameter is only logged, and when several holders exist Spring injects the primary
    // one.
    @Bean
    @Primary
    public SpringLiquibase liquibase(final LiquibaseProperties properties,
            final DataSource datasource, final ApplicationContextHolder applicationContextHolder) {

        log.debug("Iniciando Liquibase de testes com ApplicationContextHolder {}",
                applicationContextHolder);
        final SpringLiquibase springLiquibase = new SpringLiquibase();
        // Only the settings copied here take effect; other LiquibaseProperties values, such as
        // enabled or separate user and password, are ignored by this instance.
        springLiquibase.setChangeLog(properties.getChangeLog());
        springLiquibase.setContexts(properties.getContexts());
        springLiquibase.setDataSource(datasource);
        springLiquibase.setDefaultSchema(properties.getDefaultSchema());
        // When drop-first is true, the schema's objects are dropped before the change log is
        // applied.
        springLiquibase.setDropFirst(properties.isDropFirst());
        springLiquibase.setLabels(properties.getLabels());
        springLiquibase.setChangeLogParameters(properties.getParameters());
        springLiquibase.setRollbackFile(properties.getRollbackFile());
            
        return springLiquibase;
    }
    

}

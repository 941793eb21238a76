/*
 * Brings the log endpoint, its definition service and the Revision class into the context, and
 * supplies the RevisionReader that the endpoint's history route needs.
 */
package br.com.ralronex.adm.utils;

import br.com.ralronex.adm.envers.Revision;
import br.com.ralronex.audit.reader.RevisionReader;

import javax.persistence.EntityManager;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * Configuração para auditoria.
 */
@Configuration
@Import(value = {LogAdmResource.class, LogAdmDefinitionService.class, Revision.class})
public class LogAuditionConfig {

    // Skipped when the context already holds a RevisionReader, so a custom reader replaces this
    // one built on the injected EntityManager.
    @Bean
    @ConditionalOnMissingBean(value = RevisionReader.class)
    public RevisionReader getRevisionReader(EntityManager em) {
        return new RevisionReader(em);
    }

}

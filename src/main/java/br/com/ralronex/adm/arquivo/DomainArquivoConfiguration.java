/*
 * Spring configuration that enables the arquivo client and registers the JPA repositories,
 * services and entities found in this module's repository, service and domain packages.
 */
package br.com.ralronex.adm.arquivo;

import br.com.ralronex.arquivos.EnableArquivoClient;

import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

@EnableArquivoClient
@EnableJpaRepositories(basePackages = "br.com.ralronex.adm.arquivo.repository")
@ComponentScan(basePackages = "br.com.ralronex.adm.arquivo.service")
@EntityScan(basePackages = "br.com.ralronex.adm.arquivo.domain")
public class DomainArquivoConfiguration {

}

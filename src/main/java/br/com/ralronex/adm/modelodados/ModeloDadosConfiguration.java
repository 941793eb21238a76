/*
 * Spring configuration brought in by @EnableModeloDados. It enables the arquivo client and
 * registers the JPA repositories of the repository package with RsqlRepositoryImpl as their base
 * class. It also scans the service and resource packages for components and the domain package for
 * entities.
 */
package br.com.ralronex.adm.modelodados;

import br.com.ralronex.adm.repository.RsqlRepositoryImpl;
import br.com.ralronex.arquivos.EnableArquivoClient;

import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

@EnableArquivoClient
@EnableJpaRepositories(
    basePackages = {
            "br.com.ralronex.adm.modelodados.repository"
    },
    repositoryBaseClass = RsqlRepositoryImpl.class)
@ComponentScan(basePackages = {
        "br.com.ralronex.adm.modelodados.service",
        "br.com.ralronex.adm.modelodados.resource"})
@EntityScan(basePackages = {
        "br.com.ralronex.adm.modelodados.domain"
})
public class ModeloDadosConfiguration {
}

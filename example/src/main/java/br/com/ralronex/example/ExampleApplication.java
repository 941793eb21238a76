package br.com.ralronex.example;

import br.com.ralronex.adm.AdmApplication;
import br.com.ralronex.adm.relatoriosdinamicos.service.DomainReportExecutorService;
import br.com.ralronex.adm.repository.RsqlRepositoryImpl;
import br.com.ralronex.example.dto.SolicitacaoRelatorioFiltro;

import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Import;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

/**
 * A caller of the adm base classes on top of the program's own configuration: one record,
 * Solicitacao, with its files, process, reports, autocomplete, dependencies, parameters, monthly
 * emission and dynamic answers. Settings in example.properties.
 */
@SpringBootConfiguration
@Import(AdmApplication.class)
@EntityScan(basePackages = "br.com.ralronex.example.domain")
@EnableJpaRepositories(basePackages = "br.com.ralronex.example.repository", repositoryBaseClass = RsqlRepositoryImpl.class)
@ComponentScan(basePackages = {"br.com.ralronex.example.service", "br.com.ralronex.example.resource"})
public class ExampleApplication {

    public static void main(String[] args) {
        new SpringApplicationBuilder(ExampleApplication.class)
                .properties("spring.config.name=application,example")
                .run(args);
    }

    @Bean
    public DomainReportExecutorService<SolicitacaoRelatorioFiltro> solicitacaoReportExecutorService() {
        return new DomainReportExecutorService<>();
    }
}

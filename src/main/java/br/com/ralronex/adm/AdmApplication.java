/*
 * Boots the adm service: main hands its arguments to Spring Boot, which builds the context from
 * the annotations on this class. Those annotations register the imported classes, the scanned
 * service packages, the JPA entities and repositories, and the listed Feign clients. The two bean
 * methods supply request identity to the rest of the service: usuarioLogadoService says who is
 * signed in, and entidadeLogadaService says which entidade the request works in. Their answers are
 * computed on each call inside the returned objects, not when the beans are created, so one
 * singleton of each serves every request.
 */
package br.com.ralronex.adm;

import br.com.ralronex.adm.arquivo.EnableDomainArquivo;
import br.com.ralronex.adm.config.CalculoSaldoItemLicitacaoConfiguration;
import br.com.ralronex.adm.config.CommonConfiguration;
import br.com.ralronex.adm.config.NoAuthRestTemplateConfiguration;
import br.com.ralronex.adm.config.RedisCacheConfiguration;
import br.com.ralronex.adm.domain.support.UsuarioLogado;
import br.com.ralronex.adm.modelodados.EnableModeloDados;
import br.com.ralronex.adm.relatoriosdinamicos.EnableRelatoriosDinamicos;
import br.com.ralronex.adm.repository.RsqlRepositoryImpl;
import br.com.ralronex.adm.service.EntidadeLogadaService;
import br.com.ralronex.adm.service.ModeloExporterDefaultService;
import br.com.ralronex.adm.service.UsuarioLogadoService;
import br.com.ralronex.adm.utils.LogAuditionConfig;
import br.com.ralronex.adm.utils.SecurityUtils;
import br.com.ralronex.client.painel.feign.NotificationWebSocketFeign;
import br.com.ralronex.client.painel.feign.SectorFeignClient;
import br.com.ralronex.client.painel.feign.UsuarioExternoFeignClient;
import br.com.ralronex.console.dto.RolesUsuarioDTO;
import br.com.ralronex.core.annotation.EloSequenceListener;
import br.com.ralronex.core.common.resource.log.LogResource;
import br.com.ralronex.core.common.service.log.LogService;
import br.com.ralronex.core.config.DBConfigProperties;
import br.com.ralronex.core.jpa.hibernate.naming.RalronexNamingStrategy;
import br.com.ralronex.core.web.request.ContextHolder;
import br.com.ralronex.oxy.processosdigitais.client.ProcessClient;
import br.com.ralronex.reportexecutor.client.ReportExecutorFeignClient;
import br.com.ralronex.repository.client.ReportFeignClient;
import br.com.ralronex.repository.client.ReportProgressClient;
import br.com.ralronex.unico.client.RespostaUnicoFeignClient;

import java.util.Optional;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Import;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

/**
 * The adm service: joins the parts through their own Enable annotations and configurations and
 * declares the entity, repository and service packages that no configuration of theirs covers.
 */
@SpringBootConfiguration
@EnableAutoConfiguration
@EnableDomainArquivo
@EnableModeloDados
@EnableRelatoriosDinamicos
@Import({
    // Spring registers each class listed here as a bean even though it lies outside the scanned
    // packages, so removing an entry removes that bean from the context.
    CommonConfiguration.class,
    RedisCacheConfiguration.class,
    NoAuthRestTemplateConfiguration.class,
    CalculoSaldoItemLicitacaoConfiguration.class,
    LogAuditionConfig.class,
    LogResource.class,
    LogService.class,
    ModeloExporterDefaultService.class,
    RalronexNamingStrategy.class,
    DBConfigProperties.class,
    EloSequenceListener.class
})
@ComponentScan(basePackages = {
    "br.com.ralronex.adm.almoxarifado.service",
    "br.com.ralronex.adm.patrimonio.service"
})
@EntityScan(basePackages = {
    "br.com.ralronex.adm.envers",
    "br.com.ralronex.adm.unico.domain",
    "br.com.ralronex.adm.unico.converter",
    "br.com.ralronex.adm.patrimonio.domain",
    "br.com.ralronex.adm.patrimonio.converter",
    "br.com.ralronex.adm.almoxarifado.domain"
})
@EnableJpaRepositories(basePackages = {
    "br.com.ralronex.adm.unico.repository",
    "br.com.ralronex.adm.patrimonio.repository",
    "br.com.ralronex.adm.almoxarifado.repository"
}, repositoryBaseClass = RsqlRepositoryImpl.class)
@EnableFeignClients(clients = {
    ReportFeignClient.class,
    ReportProgressClient.class,
    ReportExecutorFeignClient.class,
    ProcessClient.class,
    RespostaUnicoFeignClient.class,
    NotificationWebSocketFeign.class,
    SectorFeignClient.class,
    UsuarioExternoFeignClient.class
})
public class AdmApplication {

    // The only entry point; the command-line arguments go to Spring Boot unchanged.
    public static void main(String[] args) {
        SpringApplication.run(AdmApplication.class, args);
    }

    /**
     * The signed-in user as the sign-in token in the request tells it; without a token, the
     * system user. Roles are not read here.
     */
    @Bean
    public UsuarioLogadoService usuarioLogadoService() {
        // Anonymous implementation kept as a singleton bean; it holds no state of its own, so
        // every answer comes from the call itself.
        return new UsuarioLogadoService() {
            @Override
            public UsuarioLogado getUsuarioLogado() {
                // Delegates to getUsuarioLogadoToken, which UsuarioLogadoService itself provides
                // because AdmApplication declares no such method.
                return getUsuarioLogadoToken();
            }

            @Override
            public String getIdUsuarioLogado() {
                // The id comes from SecurityUtils directly, not from the UsuarioLogado built
                // above.
                return SecurityUtils.getIdUsuarioLogado();
            }

            @Override
            public RolesUsuarioDTO getPermissoesUsuario() {
                // A new default-constructed RolesUsuarioDTO on every call, so a caller that
                // changes it affects no other caller.
                return new RolesUsuarioDTO();
            }
        };
    }

    /**
     * The entidade the request works in, from its entidade header.
     */
    @Bean
    public EntidadeLogadaService entidadeLogadaService() {
        // The header value is an Integer widened to Long, e.g. 12 becomes 12L; a missing header
        // gives null rather than an empty Optional, so callers must check for null.
        return () -> Optional.ofNullable(ContextHolder.getHeaderValueEntidade()).map(Integer::longValue).orElse(null);
    }
}

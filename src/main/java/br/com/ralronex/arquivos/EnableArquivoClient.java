package br.com.ralronex.arquivos;

import br.com.ralronex.unico.client.ArquivoStorageFeignClient;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * Put this on a Spring configuration class to get the {@link ArquivoStorageFeignClient} bean. The
 * client is registered by one imported configuration, so several annotated classes still register
 * it once.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
@Import(EnableArquivoClient.ArquivoClientConfiguration.class)
public @interface EnableArquivoClient {

    @Configuration
    @EnableFeignClients(clients = ArquivoStorageFeignClient.class)
    class ArquivoClientConfiguration {
    }
}

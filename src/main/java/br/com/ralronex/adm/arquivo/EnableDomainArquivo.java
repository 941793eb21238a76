/*
 * Marks a configuration class so that @Import brings in DomainArquivoConfiguration, enabling this
 * module's repositories, services and entities.
 */
package br.com.ralronex.adm.arquivo;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
@Import(DomainArquivoConfiguration.class)
public @interface EnableDomainArquivo {
}

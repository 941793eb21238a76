/*
 * Put on a configuration class to import RelatoriosDinamicosConfiguration, which registers the
 * dynamic-report services and resources.
 */
package br.com.ralronex.adm.relatoriosdinamicos;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Import(RelatoriosDinamicosConfiguration.class)
public @interface EnableRelatoriosDinamicos {
}

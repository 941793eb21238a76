package br.com.ralronex.adm.modelodados;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * Habilita os componentes relacionados a {@link br.com.ralronex.adm.modelodados.domain.ModeloDados}.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Import(ModeloDadosConfiguration.class)
public @interface EnableModeloDados {
}

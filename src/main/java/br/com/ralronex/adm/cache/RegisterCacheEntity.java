/*
 * Meta-annotated with @Component, so types carrying it are picked up by component scanning as
 * beans; runtime retention keeps it visible to reflection.
 */
package br.com.ralronex.adm.cache;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Component
public @interface RegisterCacheEntity {
}

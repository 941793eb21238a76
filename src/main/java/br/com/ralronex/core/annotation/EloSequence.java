package br.com.ralronex.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Fills the field, when null, with the next value of a database sequence before the entity is
 * persisted (and merged, when {@link #applyOnMerge()}). The name may hold property templates such
 * as {@code #{entidade.id}}, read from the entity; an empty name means {@code S_<TABLE>_ID}. See
 * {@link EloSequenceListener}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface EloSequence {

    String sequenceName() default "";

    boolean applyOnMerge() default false;
}

/*
 * Runtime-retained marker annotation without members; with no target set, it fits any declaration.
 */
package br.com.ralronex.adm.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CommonDomain {
    
}

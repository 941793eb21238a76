/*
 * Serializable base for domain entities exposing an identifier of type I.
 */
package br.com.ralronex.adm.arquivo.domain;

import java.io.Serializable;

public interface DomainEntity<I> extends Serializable {
    I getId();
}

/*
 * Contract with one method returning the logged entity as a Long.
 */
package br.com.ralronex.adm.service;

public interface EntidadeLogadaService {
    Long getEntidadeLogada();
}

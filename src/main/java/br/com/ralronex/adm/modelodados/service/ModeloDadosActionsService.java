/*
 * Optional hooks run before and after each file for an identifier: both are no-ops unless an
 * implementation overrides them.
 */
package br.com.ralronex.adm.modelodados.service;

import java.util.List;

import org.apache.catalina.util.ParameterMap;

public interface ModeloDadosActionsService {

    default void runBeforeEachFile(String identificador, ParameterMap<Object, Object> parametros) {
    }

    default void runAfterEachFile(String identificador, List<String> linhas, ParameterMap<Object, Object> parametros) {
    }

}

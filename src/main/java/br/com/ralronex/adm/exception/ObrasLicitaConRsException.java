/*
 * Validation exception for failed lookups from the LicitaCon API. The given text is wrapped in a
 * fixed sentence.
 */
package br.com.ralronex.adm.exception;

import br.com.ralronex.core.exception.EloValidationException;

public class ObrasLicitaConRsException extends EloValidationException {

    public ObrasLicitaConRsException(String mensagem) {
        super(String.format("Não foi possível buscar os valores da api LicitaCon. %s.", mensagem));
    }
}

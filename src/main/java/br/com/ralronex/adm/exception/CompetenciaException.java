/*
 * HTTP 400 exception for a month that is closed. It carries either a free message or a fixed text
 * naming the month.
 */
package br.com.ralronex.adm.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public class CompetenciaException extends ResponseStatusException {

    private static final String MENSAGEM_COMPETENCIA_INVALIDA = "O mês %d/%d encontra-se fechado no cadastro de Exercício. Verifique se a operação está correta ou se é necessário reabrir o mês para realizar ajustes!";

    public CompetenciaException(String message) {
        super(HttpStatus.BAD_REQUEST, message);
    }

    public CompetenciaException(Long ano, Long mes) {

        // Arguments go month first to match the template's mes/ano order, so (ano, mes) prints as
        // mes/ano. A null value prints as null under %d.
        super(
                HttpStatus.BAD_REQUEST,
                String.format(MENSAGEM_COMPETENCIA_INVALIDA, mes, ano)
        );
    }

}

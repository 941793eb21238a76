/*
 * The twelve months, each with a code equal to its name, a display name and its calendar number
 * from 1 to 12.
 */
package br.com.ralronex.adm.enums;

import br.com.ralronex.adm.exception.RegistroNaoEncontradoException;

import java.util.Arrays;
import java.util.List;

public enum CompetenciaEnum {
    JANEIRO("JANEIRO", "Janeiro", 1L),
    FEVEREIRO("FEVEREIRO", "Fevereiro", 2L),
    MARCO("MARCO", "Março", 3L),
    ABRIL("ABRIL", "Abril", 4L),
    MAIO("MAIO", "Maio", 5L),
    JUNHO("JUNHO", "Junho", 6L),
    JULHO("JULHO", "Julho", 7L),
    AGOSTO("AGOSTO", "Agosto", 8L),
    SETEMBRO("SETEMBRO", "Setembro", 9L),
    OUTUBRO("OUTUBRO", "Outubro", 10L),
    NOVEMBRO("NOVEMBRO", "Novembro", 11L),
    DEZEMBRO("DEZEMBRO", "Dezembro", 12L);

    public final String valor;
    public final String descricao;
    public final Long valorNumerico;

    CompetenciaEnum(String valor, String descricao, Long valorNumerico) {
        this.valor = valor;
        this.descricao = descricao;
        this.valorNumerico = valorNumerico;
    }

    public static List<CompetenciaEnum> getAll() {
        return Arrays.asList(values());
    }

    /**
     * Case-sensitive match on the code, so "MARCO" returns MARCO but "Março" throws
     * RegistroNaoEncontradoException.
     */
    public static CompetenciaEnum fromValue(String tipo) {
        return getAll()
                .stream()
                .filter(e -> e.getValor().equals(tipo))
                .findFirst()
                .orElseThrow(() -> new RegistroNaoEncontradoException(CompetenciaEnum.class));
    }

    /**
     * Compares with Long.equals, so boxed values match by number: 3L returns MARCO. A null month,
     * 0 or 13 matches nothing and throws RegistroNaoEncontradoException.
     */
    public static CompetenciaEnum fromLongValue(Long mes) {
        return getAll()
                .stream()
                .filter(e -> e.getValorNumerico().equals(mes))
                .findFirst()
                .orElseThrow(() -> new RegistroNaoEncontradoException(CompetenciaEnum.class));
    }

    public String getValor() {
        return valor;
    }

    public String getDescricao() {
        return descricao;
    }

    public Long getValorNumerico() {
        return valorNumerico;
    }
}

/*
 * Operation classifications, each with a code that equals the constant's name and a display label.
 */
package br.com.ralronex.adm.enums;

import br.com.ralronex.adm.exception.RegistroNaoEncontradoException;

import java.util.Arrays;
import java.util.List;

public enum ClassificacaoOperacaoEnum {
    COMODATO("COMODATO", "Comodato"),
    DEPRECIACAO("DEPRECIACAO", "Depreciação"),
    BAIXA("BAIXA", "Baixa"),
    ESTORNO("ESTORNO", "Estorno de Movimento"),
    INVENTARIO("INVENTARIO", "Inventário"),
    REAVALIACAO("REAVALIACAO", "Reavaliação"),
    TOMBAMENTO("TOMBAMENTO", "Tombamento"),
    OUTROS("OUTROS", "Outros"),
    CORRECAO("CORRECAO", "Correção"),
    TRANSFERENCIA_CATEGORIA("TRANSFERENCIA_CATEGORIA", "Transferência de Categoria");

    public final String valor;
    public final String descricao;

    ClassificacaoOperacaoEnum(String valor, String descricao) {
        this.valor = valor;
        this.descricao = descricao;
    }

    /**
     * Arrays.asList over a fresh values() array gives a fixed-size list in declaration order.
     */
    public static List<ClassificacaoOperacaoEnum> getAll() {
        return Arrays.asList(values());
    }

    /**
     * Linear, case-sensitive match on valor. For example, "BAIXA" returns BAIXA, while "baixa",
     * null or any unknown code throws RegistroNaoEncontradoException, not IllegalArgumentException
     * as valueOf would.
     */
    public static ClassificacaoOperacaoEnum fromValue(String tipo) {
        return getAll()
                .stream()
                .filter(e -> e.getValor().equals(tipo))
                .findFirst()
                .orElseThrow(() -> new RegistroNaoEncontradoException(ClassificacaoOperacaoEnum.class));
    }

    public String getValor() {
        return valor;
    }

    public String getDescricao() {
        return descricao;
    }
}

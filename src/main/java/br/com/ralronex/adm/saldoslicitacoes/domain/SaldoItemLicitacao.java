package br.com.ralronex.adm.saldoslicitacoes.domain;

import static java.util.UUID.randomUUID;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Holds one mutable row of balance data whose equality and hash code depend only on a random id
 * assigned at construction.
 */
@Data
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class SaldoItemLicitacao {

    /**
     * Since only this id is compared, two instances with identical data are not equal, and the
     * final id gets a getter but no setter.
     */
    @EqualsAndHashCode.Include
    private final String id = randomUUID().toString();

    Long item;
    String descricao;
    String unidade;
    String lote;
    String ordem;
    String tipo;
    Long licitacaoNumero;
    Long licitacaoAno;
    LocalDate terminoVigencia;
    BigDecimal valor;
    BigDecimal quantidade;
    BigDecimal saldoVirtual;
    BigDecimal saldoReal;
    BigDecimal consumoMedio;
    BigDecimal qtdMaxima;
    BigDecimal pontoPedido;
    BigDecimal suficiente;
    String nomeFornecedor;
    String cnpjCpf;

}

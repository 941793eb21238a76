/*
 * Carries the filter values for an item balance calculation; setDefaults fills in missing values
 * so callers can run it before use, giving a one-year window ending today when no dates are set,
 * and month counts of 6, 3 and 3 when those are null.
 */
package br.com.ralronex.adm.saldoslicitacoes.domain;

import static java.lang.Boolean.FALSE;
import static java.time.LocalDate.now;

import java.time.LocalDate;
import java.util.Objects;
import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class CalculoSaldoItemLicitacaoFilters {

    private static final Long MESES_QTD_MAXIMA = 6L;
    private static final Long MESES_QTD_MINIMA = 3L;
    private static final Long MESES_PONTO_PEDIDO = 3L;
    private static final Long DEFAULT_YEAR_OFFSET = 1L;

    private Long entidadeId;
    private Long centroCustoId;
    private Long centroCustoComprasId;
    private Long itemId;

    private Boolean somenteVigente = FALSE;

    private LocalDate dataInicial;
    private LocalDate dataFinal;

    private Long mesesQtdeMinima;
    private Long mesesQtdeMaxima;
    private Long mesesPontoPedido;

    public void setDefaults() {
        // Runs only when both dates are null; if exactly one date is given, it is left as is and
        // the other stays null.
        if (Objects.isNull(getDataInicial()) && Objects.isNull(getDataFinal())) {
            setDataFinal(now());
            setDataInicial(getDataFinal().minusYears(DEFAULT_YEAR_OFFSET));
        }

        // Only null is replaced, so a value the caller passed, zero included, is kept.
        setMesesQtdeMaxima(Optional.ofNullable(getMesesQtdeMaxima()).orElse(MESES_QTD_MAXIMA));
        setMesesQtdeMinima(Optional.ofNullable(getMesesQtdeMinima()).orElse(MESES_QTD_MINIMA));
        setMesesPontoPedido(Optional.ofNullable(getMesesPontoPedido()).orElse(MESES_PONTO_PEDIDO));
    }

}

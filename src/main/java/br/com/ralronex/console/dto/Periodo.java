/*
 * Lists look-back periods, each pairing a display label with a supplier of the period's start
 * instant. Month and year periods start at local midnight of the date that many months or years
 * before today, in the system time zone.
 */
package br.com.ralronex.console.dto;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.function.Supplier;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum Periodo {

    /**
     * Each instant is computed when it is read, so it moves with the clock. The 7-day period counts
     * exact hours back from that moment.
     */
    ULTIMOS_7_DIAS("Últimos 7 dias", () -> Instant.now().minus(Duration.ofDays(7))),
    ULTIMO_MES("Último mês", () -> calcularTimestampMeses(1)),
    ULTIMOS_3_MESES("Últimos 3 meses", () -> calcularTimestampMeses(3)),
    ULTIMOS_6_MESES("Últimos 6 meses", () -> calcularTimestampMeses(6)),
    ULTIMO_ANO("Último ano", () -> calcularTimestampAnos(1));

    private final String descricao;
    /**
     * Lombok makes no getter here, so getInstant below returns the computed Instant rather than
     * the supplier.
     */
    @Getter(AccessLevel.NONE)
    private final Supplier<Instant> instant;

    public Instant getInstant() {
        return instant.get();
    }

    private static Instant calcularTimestampMeses(int meses) {
        // minusMonths falls back to the month's last valid day: March 31 minus one month is
        // February 28, or 29 in a leap year.
        LocalDate data = LocalDate.now().minusMonths(meses);
        return data.atStartOfDay(ZoneId.systemDefault()).toInstant();
    }

    private static Instant calcularTimestampAnos(int anos) {
        LocalDate data = LocalDate.now().minusYears(anos);
        return data.atStartOfDay(ZoneId.systemDefault()).toInstant();
    }

    public long getTimestampEpochMilli() {
        return getInstant().toEpochMilli();
    }

}

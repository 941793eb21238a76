/*
 * Checks the console DTO helpers with plain calls and no Spring. It covers Modulo lookups,
 * EnumModuloDTO's uri, EntidadeDTO's builder default, the start instants of Periodo and the labels
 * EstatisticaPeriodoDTO derives from a period.
 */
package br.com.ralronex.console.dto;

import static org.assertj.core.api.Assertions.assertThat;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.jupiter.api.Test;

/**
 * Job 31: the console DTO helpers.
 */
class ConsoleDtoTest {

    @Test
    void modulosAreFoundByCodeClientIdAndName() {
        assertThat(Modulo.findByCodigo("57")).contains(Modulo.OXY_ALMOXARIFADO);
        assertThat(Modulo.findByCodigo("999")).isEmpty();
        assertThat(Modulo.findByClientId("frotas-frontend")).contains(Modulo.OXY_FROTAS);
        assertThat(Modulo.fromValue("OXY_COMPRAS")).isEqualTo(Modulo.OXY_COMPRAS);
        // A value that names no constant gives OXY_UNKNOWN rather than null, while findByCodigo
        // answers an empty Optional for an unknown code.
        assertThat(Modulo.fromValue("10")).isEqualTo(Modulo.OXY_UNKNOWN);
        // getModulos leaves out the UNKNOWN and CONSOLE constants and is sorted by descricao.
        assertThat(Modulo.getModulos()).doesNotContain(Modulo.OXY_UNKNOWN, Modulo.OXY_CONSOLE)
                .isSortedAccordingTo((a, b) -> a.getDescricao().compareTo(b.getDescricao()));
        assertThat(EnumModuloDTO.from("OXY_FROTAS").uri()).isEqualTo("frotas");
        assertThat(EntidadeDTO.builder().nome("Entidade").build().getModulos()).isEmpty();
    }

    @Test
    void periodsStartBeforeTodayAndLabelByDayOrMonth() {
        LocalDate today = LocalDate.now();
        // ULTIMO_MES starts at local midnight one month before today, in the system time zone.
        assertThat(Periodo.ULTIMO_MES.getInstant())
                .isEqualTo(today.minusMonths(1).atStartOfDay(ZoneId.systemDefault()).toInstant());
        assertThat(Periodo.ULTIMOS_7_DIAS.getTimestampEpochMilli()).isLessThan(System.currentTimeMillis());
        Instant seteDiasAtras = Instant.now().minus(Duration.ofDays(7));
        assertThat(Periodo.ULTIMOS_7_DIAS.getInstant()).isAfterOrEqualTo(seteDiasAtras);

        // ULTIMO_ANO labels by month, so 2024-03-05 becomes 03/2024, and ULTIMOS_7_DIAS labels by
        // day, so "2024-03-05" becomes 05/03/2024. An empty period counts zero.
        EstatisticaPeriodoDTO vazio = EstatisticaPeriodoDTO.criarPeriodoVazio(LocalDate.of(2024, 3, 5), Periodo.ULTIMO_ANO);
        assertThat(vazio.getLabel()).isEqualTo("03/2024");
        assertThat(vazio.getQuantidade()).isZero();
        assertThat(new EstatisticaPeriodoDTO("2024-03-05", 4).getLabel(Periodo.ULTIMOS_7_DIAS)).isEqualTo("05/03/2024");
    }
}

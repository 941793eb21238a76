/*
 * Holds a count for one date in a statistics series and renders the date as a label whose
 * granularity follows the chosen Periodo.
 */
package br.com.ralronex.console.dto;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class EstatisticaPeriodoDTO {

    private LocalDate data;

    private long quantidade;

    private String label;


    /**
     * LocalDate.parse needs ISO yyyy-MM-dd text and throws DateTimeParseException otherwise; label
     * is left null here.
     */
    public EstatisticaPeriodoDTO(String dataString, long quantidade){
        this.data = LocalDate.parse(dataString);
        this.quantidade = quantidade;
    }

    public String getLabel(Periodo periodo) {
        // Six-month and one-year periods label by month as MM/yyyy, so dates within one month
        // share a label; other periods use dd/MM/yyyy.
        if (periodo == Periodo.ULTIMOS_6_MESES || periodo == Periodo.ULTIMO_ANO) {
            DateTimeFormatter fmt = DateTimeFormatter.ofPattern("MM/yyyy");

            return YearMonth.from(data).format(fmt);
        } else {
            DateTimeFormatter fmt = DateTimeFormatter.ofPattern("dd/MM/yyyy");

            return data.format(fmt);
        }
    }

    /**
     * Builds a zero-count entry for a date; the label is stored now because Lombok's plain
     * getLabel() only returns the field.
     */
    public static EstatisticaPeriodoDTO criarPeriodoVazio(LocalDate data, Periodo periodo) {
        EstatisticaPeriodoDTO dto = new EstatisticaPeriodoDTO();
        dto.setData(data);
        dto.setQuantidade(0L);
        dto.setLabel(dto.getLabel(periodo));
        return dto;
    }

}

package br.com.ralronex.adm.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Objects;

public final class NumberUtils {

    private NumberUtils() {
    }

    public static String formatForReal(BigDecimal value) {
        // The ¤ sign, grouping and decimal separators follow the JVM default locale.
        var decFormat = new DecimalFormat("¤ #,###,##0.00");
        return decFormat.format(value);
    }

    public static String formatForRealWithoutCifrao(BigDecimal value) {
        var decFormat = new DecimalFormat("#,###,##0.00");
        return decFormat.format(value);
    }

    /**
     * @param value number
     * @return Se for nulo retorna nulo, se valor for é impar retorna false se não true
     */
    public static Boolean isEven(Number value) {
        // intValue truncates first, so 2.7 is treated as 2 and gives true.
        return Objects.isNull(value) ? null : (value.intValue() % 2 == 0);
    }
}

/*
 * Static string helpers that cannot be instantiated: removing accents, a regex test answered with
 * a SimNao sigla, and a regex replacement with an optional case-insensitive flag.
 */
package br.com.ralronex.adm.patrimonio.function;

import br.com.ralronex.core.enumerable.common.SimNao;
import br.com.ralronex.core.utils.StringUtils;

import java.util.regex.Pattern;

public final class FunctionsDatabaseUtils {

    private FunctionsDatabaseUtils() {
    }

    public static String tiraAcento(String texto) {
        return StringUtils.retiraAcentos(texto);
    }

    public static String regexMatch(String texto, String regexPattern) {
        // matches needs the whole text to fit the pattern. Null or blank text always gives NAO.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(texto) && texto.matches(regexPattern)) {
            return SimNao.SIM.getSigla();
        }
        return SimNao.NAO.getSigla();
    }

    public static String replaceAll(String input, String regex, String replacement, String flags) {
        if (input == null) return null;
        int patternFlags = 0;
        if (flags != null) {
            // Only the letter i is honoured. For example, "gi" just means case-insensitive.
            if (flags.contains("i")) patternFlags |= Pattern.CASE_INSENSITIVE;
        }
        return Pattern.compile(regex, patternFlags).matcher(input).replaceAll(replacement);
    }
}

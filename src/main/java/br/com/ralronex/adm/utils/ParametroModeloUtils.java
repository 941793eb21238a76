package br.com.ralronex.adm.utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.catalina.util.ParameterMap;

/**
 * Helpers for the parameter values given to the data models' SQLs.
 */
public final class ParametroModeloUtils {

    private static final Pattern UUID_PATTERN = Pattern.compile("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}");

    private ParametroModeloUtils() {
    }

    /**
     * Replaces, in the map itself, each text value in UUID form, also inside lists, with a
     * {@link UUID}, so that the SQL binds it to uuid columns. Other values are kept.
     */
    public static void convertUUIDParams(ParameterMap<Object, Object> parametros) {
        new HashMap<>(parametros).forEach((nome, valor) -> parametros.put(nome, toUUID(valor)));
    }

    private static Object toUUID(Object valor) {
        if (valor instanceof Collection<?> valores) {
            return valores.stream().map(ParametroModeloUtils::toUUID).collect(Collectors.toList());
        }
        if (valor instanceof String texto && UUID_PATTERN.matcher(texto).matches()) {
            return UUID.fromString(texto);
        }
        return valor;
    }
}

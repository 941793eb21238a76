package br.com.ralronex.core.utils;

import br.com.ralronex.core.enumerable.EnumConverter;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class StringUtils {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    private StringUtils() {
    }

    /**
     * The text without diacritics: "Maringá" gives "Maringa". Null stays null.
     */
    public static String retiraAcentos(String texto) {
        return org.apache.commons.lang3.StringUtils.stripAccents(texto);
    }

    /**
     * The text reduced for comparisons: no accents, lower case, only letters, digits and single
     * spaces, trimmed. Null gives "".
     */
    public static String simplify(String texto) {
        if (texto == null) {
            return "";
        }
        return retiraAcentos(texto).toLowerCase(Locale.ROOT)
                .replaceAll("[^a-z0-9 ]", " ")
                .replaceAll("\\s+", " ")
                .trim();
    }

    public static boolean isSomenteNumeros(String texto) {
        return texto != null && !texto.isEmpty() && texto.chars().allMatch(Character::isDigit);
    }

    /**
     * A value as the screens show it: dates as dd/MM/yyyy, booleans as Sim/Não, coded enums by
     * their description.
     */
    public static String formatValue(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof LocalDate date) {
            return DATE.format(date);
        }
        if (value instanceof LocalDateTime dateTime) {
            return DATE_TIME.format(dateTime);
        }
        if (value instanceof OffsetDateTime dateTime) {
            return DATE_TIME.format(dateTime);
        }
        if (value instanceof Date date) {
            return new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(date);
        }
        if (value instanceof Boolean bool) {
            return bool ? "Sim" : "Não";
        }
        if (value instanceof BigDecimal decimal) {
            return decimal.toPlainString();
        }
        if (value instanceof EnumConverter<?, ?> enumConverter) {
            return enumConverter.getDescricao();
        }
        return value.toString();
    }

    /**
     * A value taken from JSON text, shown by the data type its metamodel field names (the simple
     * class name). Text that does not parse as that type is kept as it is.
     */
    public static String formatValue(String value, String type) {
        if (value == null || value.isEmpty() || type == null) {
            return value;
        }
        try {
            switch (type) {
                case "LocalDate":
                    return formatValue(LocalDate.parse(value.length() > 10 ? value.substring(0, 10) : value));
                case "LocalDateTime":
                case "Date":
                case "Timestamp":
                    return formatValue(LocalDateTime.parse(value.length() > 19 ? value.substring(0, 19) : value));
                case "Boolean":
                case "boolean":
                    return formatValue(Boolean.valueOf(value));
                default:
                    return value;
            }
        } catch (RuntimeException e) {
            return Objects.toString(value);
        }
    }
}

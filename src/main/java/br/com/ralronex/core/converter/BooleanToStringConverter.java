/*
 * JPA converter between Boolean and a one-letter code. The default constructor uses S and N, and
 * subclasses pass their own pair through the protected constructor.
 */
package br.com.ralronex.core.converter;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

/**
 * Stores a Boolean as 'S' (true) or 'N' (false); null stays null.
 */
@Converter
public class BooleanToStringConverter implements AttributeConverter<Boolean, String> {

    private final String trueValue;

    private final String falseValue;

    public BooleanToStringConverter() {
        this("S", "N");
    }

    protected BooleanToStringConverter(String trueValue, String falseValue) {
        this.trueValue = trueValue;
        this.falseValue = falseValue;
    }

    @Override
    public String convertToDatabaseColumn(Boolean attribute) {
        if (attribute == null) {
            return null;
        }
        return attribute ? trueValue : falseValue;
    }

    @Override
    public Boolean convertToEntityAttribute(String dbData) {
        if (dbData == null) {
            return null;
        }
        // Any text other than the true code, after trimming and ignoring case, reads as false, so
        // " s " gives true and "X" gives false.
        return trueValue.equalsIgnoreCase(dbData.trim());
    }
}

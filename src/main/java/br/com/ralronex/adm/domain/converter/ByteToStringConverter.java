package br.com.ralronex.adm.domain.converter;

import java.nio.charset.StandardCharsets;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

/**
 * Stores a text as its UTF-8 bytes (a BLOB column); null stays null.
 */
@Converter
public class ByteToStringConverter implements AttributeConverter<String, byte[]> {

    @Override
    public byte[] convertToDatabaseColumn(String attribute) {
        return attribute == null ? null : attribute.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String convertToEntityAttribute(byte[] dbData) {
        return dbData == null ? null : new String(dbData, StandardCharsets.UTF_8);
    }
}

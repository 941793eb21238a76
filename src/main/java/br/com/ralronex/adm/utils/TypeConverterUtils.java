/*
 * Converts between JDBC Clob values and Strings, passing null through in both directions.
 */
package br.com.ralronex.adm.utils;

import java.io.IOException;
import java.io.Reader;
import java.sql.Clob;
import java.sql.SQLException;

import javax.sql.rowset.serial.SerialClob;

public final class TypeConverterUtils {

    private TypeConverterUtils() {}

    public static String clobToStringConverter(Clob textoClob) throws SQLException, IOException {
	if (textoClob == null)
	    return null;
	String textoString;
	// Try-with-resources closes the reader even if a read throws; characters are copied one at a
	// time until read returns -1.
	try (Reader reader = textoClob.getCharacterStream()) {
	    StringBuilder stringBuilder = new StringBuilder();

	    int c;
	    while ((c = reader.read()) != -1) {
		stringBuilder.append((char) c);
	    }
	    textoString = stringBuilder.toString();
	}
	return textoString;
    }

    public static Clob stringToClobConverter(String textoString) throws SQLException {
	if (textoString == null)
	    return null;
	// SerialClob holds its own copy of the characters, so the result does not depend on a database
	// connection.
	return new SerialClob(textoString.toCharArray());
    }
}

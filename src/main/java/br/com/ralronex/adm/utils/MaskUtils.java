/*
 * Applies Swing MaskFormatter masks and formats phone numbers by their digit count.
 */
package br.com.ralronex.adm.utils;

import javax.swing.text.MaskFormatter;

import lombok.SneakyThrows;

import org.apache.commons.lang3.StringUtils;

public final class MaskUtils {
	
	private static final Long TELEFONECOMPLETO= 10L;
	private static final Long TELEFONEMENOR= 6L;

	private MaskUtils() {
	}
	
	@SneakyThrows
	public static String mask(String value, String mask) {
		if (StringUtils.isBlank(mask)) {
			return value;
		}
		// A ParseException for a value that does not fit the mask escapes unchecked through
		// @SneakyThrows.
		var maskFormatter = new MaskFormatter(mask);
		maskFormatter.setValueContainsLiteralCharacters(false);
		return maskFormatter.valueToString(value);
	}

	public static String formataTelefoneCelular(String valor) {
		if (StringUtils.isBlank(valor)) {
			return StringUtils.EMPTY;
		}
		var valorSemFormatacao = valor.replaceAll("[^0-9]+", "");
		// Up to 6 digits use the short mask, up to 10 the landline mask, and more the mobile one,
		// so "11987654321" gives "(11) 98765-4321".
		if (valorSemFormatacao.length() <= TELEFONEMENOR) {
			return mask(valorSemFormatacao, "(##) ####").trim();
		}
        if (valorSemFormatacao.length() <= TELEFONECOMPLETO) {
            return mask(valorSemFormatacao, "(##) ####-####").trim();
        }
        return mask(valorSemFormatacao, "(##) #####-####").trim();
	}
}

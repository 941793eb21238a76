package br.com.ralronex.adm.domain.converter;

import javax.persistence.Converter;

/**
 * The same 'S'/'N' mapping as {@link br.com.ralronex.core.converter.BooleanToStringConverter}.
 */
@Converter
public class BooleanToStringConverter extends br.com.ralronex.core.converter.BooleanToStringConverter {
}

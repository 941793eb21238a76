package br.com.ralronex.adm.domain.converter;

import javax.persistence.Converter;

/**
 * The same 'A'/'I' mapping as {@link br.com.ralronex.core.converter.BooleanToAtivoInativoConverter}.
 */
@Converter
public class BooleanToAtivoInativoConverter extends br.com.ralronex.core.converter.BooleanToAtivoInativoConverter {
}

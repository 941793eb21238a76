package br.com.ralronex.core.converter;

import javax.persistence.Converter;

/**
 * Stores a Boolean as 'A' (ativo, true) or 'I' (inativo, false); null stays null.
 */
@Converter
public class BooleanToAtivoInativoConverter extends BooleanToStringConverter {

    public BooleanToAtivoInativoConverter() {
        super("A", "I");
    }
}

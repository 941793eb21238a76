/*
 * Auto-applied JPA converter storing TipoDocumentoDTO in a Long column rather than a String, via
 * AbstractDefinedEnumUserType.
 */
package br.com.ralronex.adm.unico.converter;

import br.com.ralronex.core.converter.AbstractDefinedEnumUserType;
import br.com.ralronex.unico.client.domain.TipoDocumentoDTO;

import javax.persistence.Converter;

@Converter(autoApply = true)
public class TipoDocumentoConverter extends AbstractDefinedEnumUserType<TipoDocumentoDTO, Long> {
}

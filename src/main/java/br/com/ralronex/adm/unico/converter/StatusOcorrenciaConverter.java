/*
 * Auto-applied JPA converter persisting StatusOcorrencia as a String, with the conversion
 * inherited from AbstractDefinedEnumUserType.
 */
package br.com.ralronex.adm.unico.converter;

import br.com.ralronex.adm.unico.domain.StatusOcorrencia;
import br.com.ralronex.core.converter.AbstractDefinedEnumUserType;

import javax.persistence.Converter;

@Converter(autoApply = true)
public class StatusOcorrenciaConverter extends AbstractDefinedEnumUserType<StatusOcorrencia, String> {

}

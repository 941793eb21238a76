/*
 * Auto-applied JPA converter storing ClassificacaoDocumento as a String, with all mapping logic
 * inherited from AbstractDefinedEnumUserType.
 */
package br.com.ralronex.adm.unico.converter;

import br.com.ralronex.core.converter.AbstractDefinedEnumUserType;
import br.com.ralronex.unico.client.domain.ClassificacaoDocumento;

import javax.persistence.Converter;

@Converter(autoApply = true)
public class ClassificacaoDocumentoConverter extends AbstractDefinedEnumUserType<ClassificacaoDocumento, String> {

}

/*
 * Stores EnderecoTipo by its String code through AbstractDefinedEnumUserType.
 */
package br.com.ralronex.core.converter;

import br.com.ralronex.core.enumerable.common.EnderecoTipo;

import javax.persistence.Converter;

@Converter
public class EnderecoTipoConverter extends AbstractDefinedEnumUserType<EnderecoTipo, String> {
}

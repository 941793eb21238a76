/*
 * Stores TipoPessoa by its String code through AbstractDefinedEnumUserType.
 */
package br.com.ralronex.core.converter;

import br.com.ralronex.core.enumerable.common.TipoPessoa;

import javax.persistence.Converter;

@Converter
public class TipoPessoaEnumConverter extends AbstractDefinedEnumUserType<TipoPessoa, String> {
}

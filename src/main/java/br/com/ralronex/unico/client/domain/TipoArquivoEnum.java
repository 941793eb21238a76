package br.com.ralronex.unico.client.domain;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * The storage's file type. Its values are the constants of
 * {@link br.com.ralronex.adm.arquivo.domain.enums.TipoArquivoEnum}, which implements this type, so
 * codes and JSON come from that one enum.
 */
@JsonDeserialize(as = br.com.ralronex.adm.arquivo.domain.enums.TipoArquivoEnum.class)
public interface TipoArquivoEnum {

    TipoArquivoEnum OUTROS = br.com.ralronex.adm.arquivo.domain.enums.TipoArquivoEnum.OUTROS;
}

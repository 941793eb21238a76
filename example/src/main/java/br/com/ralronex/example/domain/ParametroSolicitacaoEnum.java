/*
 * Each parameter a request carries, with its numeric code, label, input type and default value as
 * text; ParametroSolicitacaoService turns a constant into a ParametroSolicitacao when none is
 * stored.
 */
package br.com.ralronex.example.domain;

import br.com.ralronex.adm.enums.ParametroTipoEnum;
import br.com.ralronex.adm.parametro.BaseParametroEnum;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The parameters of the requests, with their defaults.
 */
@Getter
@AllArgsConstructor
public enum ParametroSolicitacaoEnum implements BaseParametroEnum {

    /**
     * These codigo values are what ParametroSolicitacaoService.getDefault matches; a codigo absent
     * here gets no default.
     */
    EXIGE_ANEXO(1L, "Exige anexo", ParametroTipoEnum.CHECKBOX, "N"),

    /**
     * The numeric default is kept as the text "30", since valorDefault is copied as is into the
     * String valor.
     */
    PRAZO_DIAS(2L, "Prazo em dias", ParametroTipoEnum.NUMBER, "30"),

    TEXTO_RODAPE(3L, "Texto do rodapé", ParametroTipoEnum.TEXT, "");

    private final Long codigo;

    private final String descricao;

    private final ParametroTipoEnum tipo;

    private final String valorDefault;
}

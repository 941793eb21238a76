/*
 * Lists the ways a user can be verified, each with a display label.
 */
package br.com.ralronex.console.dto;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum TipoVerificacaoUsuario {
    PESSOALMENTE("Pessoalmente"),
    CODIGO_VERIFICACAO("Código de Verificação do Alvará"),
    ELETRONICA("Eletrônica"),
    GOVBR_BRONZE("Gov.br Bronze"),
    GOVBR_PRATA("Gov.br Prata"),
    GOVBR_OURO("Gov.br Ouro"),
    CERTIFICADO_DIGITAL("Certificado Digital");

    /**
     * Set per constant by the Lombok-generated constructor and read through getDescricao.
     */
    private final String descricao;
}

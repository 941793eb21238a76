/*
 * Describes a kind of document a pessoa can present; PessoaDocDTO embeds it. Its type, group and
 * presenter are enums stored by their codes.
 */
package br.com.ralronex.unico.client.dto;

import br.com.ralronex.unico.client.domain.ClassificacaoDocumento;
import br.com.ralronex.unico.client.domain.DocumentoApresentadoPor;
import br.com.ralronex.unico.client.domain.TipoDocumentoDTO;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A kind of document a pessoa can present.
 */
@Data
@NoArgsConstructor
public class DocumentoDTO {

    private Long id;

    private TipoDocumentoDTO tipoDocumento;

    private String descricao;

    /**
     * These are Boolean wrappers, so each flag can be null as well as true or false.
     */
    private Boolean possuiValidade;

    private Boolean obrigatorioCertidao;

    private ClassificacaoDocumento classificacao;

    private Long codigoTce;

    private DocumentoApresentadoPor apresentadoPor;

    private Boolean ativo;
}

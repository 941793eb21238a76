package br.com.ralronex.unico.client.dto;

import br.com.ralronex.unico.client.domain.TipoValidacao;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One answer to a dynamic campo, with the campo's rules, as the unico service checks it.
 */
@Data
@NoArgsConstructor
public class RespostaUnicoDTO {

    private Boolean campoObrigatorio;

    private String identificadorCampo;

    private String descricaoCampo;

    private Boolean campoAtivo;

    private List<ValidacaoUnicoDTO> validacoesCampo;

    private Long codigoAlternativa;

    private Boolean alternativaAtiva;

    private String valorResposta;

    /**
     * A rule of the campo that involves another campo (campoDependente) and a value.
     */
    @Data
    @NoArgsConstructor
    public static class ValidacaoUnicoDTO {

        private String campoDependente;

        private String valor;

        private TipoValidacao tipo;
    }
}

/*
 * Builds a flat RespostaUnicoDTO from a Resposta entity. It copies the answer value plus selected
 * fields of the optional campo and alternativa, and turns each of the campo's validations into a
 * nested ValidacaoUnicoDTO. The class holds no state and exposes only the static from method,
 * which calls fromValidacao once per validation.
 */
package br.com.ralronex.adm.unico.converter;

import br.com.ralronex.adm.unico.domain.Resposta;
import br.com.ralronex.adm.unico.domain.Validacao;
import br.com.ralronex.unico.client.domain.TipoValidacao;
import br.com.ralronex.unico.client.dto.RespostaUnicoDTO;

import java.util.Optional;
import java.util.stream.Collectors;

public final class RespostaToRespostaUnicoDTOConverter {

    private RespostaToRespostaUnicoDTOConverter() {
        // Classe utilitária, não deve ser instanciada
    }

    private static RespostaUnicoDTO.ValidacaoUnicoDTO fromValidacao(Validacao validacao) {
        RespostaUnicoDTO.ValidacaoUnicoDTO validacaoUnicoDTO = new RespostaUnicoDTO.ValidacaoUnicoDTO();
        validacaoUnicoDTO.setCampoDependente(validacao.getCampoDependente());
        validacaoUnicoDTO.setValor(validacao.getValor());
        // Maps between the two enum types by constant name, so a domain constant with no namesake
        // in TipoValidacao makes valueOf throw IllegalArgumentException.
        validacaoUnicoDTO.setTipo(TipoValidacao.valueOf(validacao.getTipo().name()));
        return validacaoUnicoDTO;
    }

    public static RespostaUnicoDTO from(Resposta resposta) {
        RespostaUnicoDTO respostaUnicoDTO = new RespostaUnicoDTO();
        // Without a campo, every campo-derived DTO field, including the validation list, is left
        // unset; the same holds for the alternativa fields below.
        Optional.ofNullable(resposta.getCampo()).ifPresent(c -> {
            respostaUnicoDTO.setCampoObrigatorio(c.getObrigatorio());
            respostaUnicoDTO.setIdentificadorCampo(c.getIdentificador());
            respostaUnicoDTO.setDescricaoCampo(c.getDescricao());
            respostaUnicoDTO.setCampoAtivo(c.getAtivo());
            respostaUnicoDTO.setValidacoesCampo(
                    c.getValidacoes().stream().map(RespostaToRespostaUnicoDTOConverter::fromValidacao)
                            .collect(Collectors.toList()));
        });
        Optional.ofNullable(resposta.getAlternativa()).ifPresent(a -> {
            respostaUnicoDTO.setCodigoAlternativa(a.getCodigo());
            respostaUnicoDTO.setAlternativaAtiva(a.getAtivo());
        });
        respostaUnicoDTO.setValorResposta(resposta.getValor());
        return respostaUnicoDTO;
    }
}

/*
 * Builds the full answer form for a functionality and entity from its active field groups. It
 * validates submitted answers by laying them over that form and sending every field's answer to
 * the remote validation client. Both validation overloads follow the same path: flatten the groups
 * into one list, copy submitted values onto it by field identifier, convert each with
 * RespostaToRespostaUnicoDTOConverter, and call validar.
 */
package br.com.ralronex.adm.unico.service;

import br.com.ralronex.adm.unico.converter.RespostaToRespostaUnicoDTOConverter;
import br.com.ralronex.adm.unico.domain.GrupoCampo;
import br.com.ralronex.adm.unico.domain.Resposta;
import br.com.ralronex.adm.unico.dto.GrupoRespostasDTO;
import br.com.ralronex.adm.unico.enums.FuncionalidadeCampo;
import br.com.ralronex.adm.unico.repository.GrupoCampoRepository;
import br.com.ralronex.unico.client.RespostaUnicoFeignClient;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Transactional(readOnly = true)
public abstract class AbstractRespostaService {

    @Autowired
    private GrupoCampoRepository grupoCampoRepository;
    @Autowired
    private RespostaUnicoFeignClient respostaUnicoFeignClient;

    /**
     * Loads the form first, so fields the caller left out are still sent for validation with
     * whatever answer the empty form carries.
     */
    public void validarRespostas(final List<? extends Resposta> list, final FuncionalidadeCampo funcionalidade, final Long entidadeId) {
        List<Resposta> respostas = getRespostasAgrupadasVaziasByFuncionalidadeAndEntidade(funcionalidade, entidadeId)
                .stream()
                .flatMap(grupoRespostasDTO -> grupoRespostasDTO.getRespostas().stream())
                .collect(Collectors.toList());

        formatRespostasToValidate(list, respostas);

        respostaUnicoFeignClient.validar(respostas.stream().map(RespostaToRespostaUnicoDTOConverter::from).collect(Collectors.toList()));
    }

    /**
     * Works like the other overload but reuses groups the caller already has and skips the
     * repository lookup. The Resposta objects that the groups return are changed in place.
     */
    public void validarRespostas(final List<? extends Resposta> list, final List<GrupoRespostasDTO> gruposRespostas) {
        List<Resposta> respostas = gruposRespostas
                .stream()
                .flatMap(grupoRespostasDTO -> grupoRespostasDTO.getRespostas().stream())
                .collect(Collectors.toList());

        formatRespostasToValidate(list, respostas);

        respostaUnicoFeignClient.validar(respostas.stream().map(RespostaToRespostaUnicoDTOConverter::from).collect(Collectors.toList()));
    }

    private void formatRespostasToValidate(final List<? extends Resposta> list, final List<Resposta> respostas) {
        // Keys the submitted answers by campo identificador; if two of them share a field, the
        // merge function keeps the first. Each submitted answer must have a campo.
        Map<String, ? extends Resposta> respostasInformadas = list
                .stream()
                .collect(Collectors.toMap(resposta -> resposta.getCampo().getIdentificador(), Function.identity(), (resposta1, resposta2) -> resposta1));

        respostas.forEach(resposta -> {
            Resposta respostaInformada = respostasInformadas.get(resposta.getCampo().getIdentificador());

            // Only matched fields change, and both valor and alternativa are overwritten, even
            // with null. Submitted answers for fields that are not in the form are ignored.
            if (Objects.nonNull(respostaInformada)) {
                resposta.setValor(respostaInformada.getValor());
                resposta.setAlternativa(respostaInformada.getAlternativa());
            }
        });
    }

    public List<GrupoRespostasDTO> getRespostasAgrupadasVaziasByFuncionalidadeAndEntidade(final FuncionalidadeCampo funcionalidade, final Long entidadeId) {
        // Only active groups are loaded, in ascending id order, so the form order is stable.
        List<GrupoCampo> grupos = grupoCampoRepository.findByFuncionalidadeAndEntidadeIdAndAtivoTrueOrderByIdAsc(funcionalidade, entidadeId);
        return grupos.stream().map(GrupoRespostasDTO::from).collect(Collectors.toList());
    }

}

/*
 * Builds a view of one field group with its answers, in three ways: an empty answer for each
 * active field of the group, answers taken as they are from a list of RespostaDTO, or copies of
 * those answers without their id. Each factory first copies id, descricao and ativo from the group
 * through setCommonFields. It then builds the answer list and finally sorts it by each answer's
 * field ordem, so the result's order never depends on input order.
 */
package br.com.ralronex.adm.unico.dto;

import br.com.ralronex.adm.unico.domain.Campo;
import br.com.ralronex.adm.unico.domain.GrupoCampo;
import br.com.ralronex.adm.unico.domain.Resposta;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.Data;

import org.springframework.beans.BeanUtils;

import static java.lang.Boolean.FALSE;

@Data
public class GrupoRespostasDTO {

    private Long id;

    private String descricao;

    private Boolean ativo;

    /**
     * Starts empty, but every factory replaces it with a newly collected list.
     */
    private List<Resposta> respostas = new ArrayList<>();

    public static GrupoRespostasDTO from(GrupoCampo grupoCampo) {
        GrupoRespostasDTO grupoRespostasDTO = new GrupoRespostasDTO();

        setCommonFields(grupoCampo, grupoRespostasDTO);

        // Only fields whose getAtivo is true get an answer, and each field's getAtivo must be
        // non-null because it is unboxed here.
        grupoRespostasDTO.setRespostas(grupoCampo.getCampos().stream()
                .filter(Campo::getAtivo)
                .map(campo -> {
                    Resposta resposta = new Resposta();
                    resposta.setCampo(campo);

                    return resposta;
                })
                .collect(Collectors.toList()));

        sortRespostasByOrdem(grupoRespostasDTO);

        return grupoRespostasDTO;
    }

    /**
     * Only the header comes from the group here; the answers come from respostaDTOS, and an entry
     * with no resposta becomes an empty answer bound to that entry's campo.
     */
    public static GrupoRespostasDTO from(GrupoCampo grupoCampo, List<RespostaDTO> respostaDTOS) {
        GrupoRespostasDTO grupoRespostasDTO = new GrupoRespostasDTO();

        setCommonFields(grupoCampo, grupoRespostasDTO);

        grupoRespostasDTO.setRespostas(respostaDTOS.stream()
                .map(respostaDTO -> {
                    if (Objects.isNull(respostaDTO.getResposta())) {
                        Resposta resposta = new Resposta();
                        resposta.setCampo(respostaDTO.getCampo());

                        return resposta;
                    }

                    // Clears an inactive alternative on the caller's own Resposta object, so the
                    // passed-in DTO is changed too; an alternative whose ativo is null is kept,
                    // since FALSE.equals(null) is false.
                    if (Objects.nonNull(respostaDTO.getResposta().getAlternativa()) && FALSE.equals(respostaDTO.getResposta().getAlternativa().getAtivo())) {
                        respostaDTO.getResposta().setAlternativa(null);
                    }

                    return respostaDTO.getResposta();
                })
                .collect(Collectors.toList()));

        sortRespostasByOrdem(grupoRespostasDTO);

        return grupoRespostasDTO;
    }

    /**
     * Same mapping as the two-argument from, but each answer is a new Resposta with every property
     * except id copied, so the results keep the source's id out.
     */
    public static GrupoRespostasDTO fromSemRespostasIds(GrupoCampo grupoCampo, List<RespostaDTO> respostaDTOS) {
        GrupoRespostasDTO grupoRespostasDTO = new GrupoRespostasDTO();

        setCommonFields(grupoCampo, grupoRespostasDTO);

        grupoRespostasDTO.setRespostas(respostaDTOS.stream()
                .map(respostaDTO -> {
                    Resposta resposta = new Resposta();
                    if (Objects.isNull(respostaDTO.getResposta())) {
                        resposta.setCampo(respostaDTO.getCampo());

                        return resposta;
                    }

                    // Runs before the copy, so an inactive alternative is absent both in the copy
                    // and in the caller's original.
                    if (Objects.nonNull(respostaDTO.getResposta().getAlternativa()) && FALSE.equals(respostaDTO.getResposta().getAlternativa().getAtivo())) {
                        respostaDTO.getResposta().setAlternativa(null);
                    }

                    BeanUtils.copyProperties(respostaDTO.getResposta(), resposta, "id");
                    return resposta;
                })
                .collect(Collectors.toList()));

        sortRespostasByOrdem(grupoRespostasDTO);

        return grupoRespostasDTO;
    }

    /**
     * Sorts ascending by campo.ordem, and every answer needs a campo with a non-null ordem because
     * comparingLong unboxes it; answers with equal ordem keep their list order, since List.sort is
     * stable.
     */
    private static void sortRespostasByOrdem(GrupoRespostasDTO grupoRespostasDTO) {
        grupoRespostasDTO.getRespostas()
                .sort(Comparator.comparingLong(value -> value.getCampo().getOrdem()));
    }

    private static void setCommonFields(GrupoCampo grupoCampo, GrupoRespostasDTO grupoRespostasDTO) {
        grupoRespostasDTO.setId(grupoCampo.getId());
        grupoRespostasDTO.setDescricao(grupoCampo.getDescricao());
        grupoRespostasDTO.setAtivo(grupoCampo.getAtivo());
    }
}

/*
 * Parameter service for requests. It plugs ParametroSolicitacaoEnum and its repository into
 * BaseParametroService, which owns read and save-all. When a codigo has no stored row, getDefault
 * builds an unsaved entity from the enum constant with that code.
 */
package br.com.ralronex.example.service;

import br.com.ralronex.adm.parametro.BaseParametroService;
import br.com.ralronex.core.enumerable.common.ModuloEnum;
import br.com.ralronex.example.domain.ParametroSolicitacao;
import br.com.ralronex.example.domain.ParametroSolicitacaoEnum;
import br.com.ralronex.example.repository.ParametroSolicitacaoRepository;

import java.util.List;
import java.util.stream.Stream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ParametroSolicitacaoService extends BaseParametroService<ParametroSolicitacaoEnum, ParametroSolicitacao, Long> {

    @Autowired
    private ParametroSolicitacaoRepository parametroRepository;

    @Override
    protected ModuloEnum getModulo() {
        return ModuloEnum.MODULO_ALMOXARIFADO;
    }

    @Override
    protected List<ParametroSolicitacaoEnum> getEnumValues() {
        // List.of makes an unmodifiable list of all three constants in declaration order.
        return List.of(ParametroSolicitacaoEnum.values());
    }

    @Override
    protected void beforeSaveAll(List<ParametroSolicitacao> parametros) {
        // Nada a completar: os valores padrão já trazem entidade e exercício.
    }

    @Override
    protected ParametroSolicitacao findOneByCodigoAndEntidadeAndExercicio(Long codigo, Long entidade, Long exercicio) {
        // Returns null when no row matches, as the derived query does.
        return parametroRepository.findByCodigoAndEntidadeAndExercicio(codigo, entidade, exercicio);
    }

    @Override
    protected List<ParametroSolicitacao> findAllByEntidadeAndExercicio(Long entidade, Long exercicio) {
        return parametroRepository.findAllByEntidadeAndExercicio(entidade, exercicio);
    }

    /**
     * The parameter of this code with the enum's default value, or null for a code the enum lacks.
     */
    @Override
    protected ParametroSolicitacao getDefault(Long codigo, Long entidade, Long exercicio) {
        // Example: codigo 2 matches PRAZO_DIAS and yields descricao "Prazo em dias" and valor
        // "30", with the given entidade and exercicio. Codigo 9 matches nothing, and a null codigo
        // never matches either, since equals(null) is false; both give null.
        return Stream.of(ParametroSolicitacaoEnum.values())
                .filter(parametroEnum -> parametroEnum.getCodigo().equals(codigo))
                .findFirst()
                .map(parametroEnum -> {
                    // Starts from the base class's template instance, then fills in every field
                    // that the lookup keys and the enum define.
                    ParametroSolicitacao parametro = initializeTemplate();
                    parametro.setCodigo(codigo);
                    parametro.setDescricao(parametroEnum.getDescricao());
                    parametro.setValor(parametroEnum.getValorDefault());
                    parametro.setEntidade(entidade);
                    parametro.setExercicio(exercicio);
                    return parametro;
                })
                .orElse(null);
    }
}

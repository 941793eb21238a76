/*
 * Saves a request's dynamic-campo answers in one transaction. The answers are checked against the
 * active campos of the funcionalidade for the logged-in entidade, each is pointed at the request,
 * and all are saved together.
 */
package br.com.ralronex.example.service;

import br.com.ralronex.adm.unico.enums.FuncionalidadeCampo;
import br.com.ralronex.adm.unico.service.RespostaEntityService;
import br.com.ralronex.example.domain.RespostaSolicitacao;
import br.com.ralronex.example.domain.Solicitacao;

import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class RespostaSolicitacaoService extends RespostaEntityService<RespostaSolicitacao, UUID, Long> {

    @Autowired
    private CamposDinamicosService camposDinamicosService;

    @Autowired
    private SolicitacaoService solicitacaoService;

    /**
     * Checks the answers against the active campos of the funcionalidade, then keeps them as the
     * request's.
     */
    @Transactional
    public List<RespostaSolicitacao> salvar(Long solicitacaoId, FuncionalidadeCampo funcionalidade, List<RespostaSolicitacao> respostas) {
        // Runs before loading or linking, so answers that fail the check are not saved.
        camposDinamicosService.validarRespostas(respostas, funcionalidade, getEntidadeService().getEntidadeLogada());
        // The request is loaded once and shared by every answer in the list.
        Solicitacao solicitacao = solicitacaoService.findOne(solicitacaoId);
        // RespostaSolicitacao.setReferencia casts to Solicitacao, which this loaded entity always
        // is.
        respostas.forEach(resposta -> resposta.setReferencia(solicitacao));
        // All answers are saved in the method's transaction, so a failure on one rolls back the
        // rest.
        return getRepository().saveAll(respostas);
    }
}

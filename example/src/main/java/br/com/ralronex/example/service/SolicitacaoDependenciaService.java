package br.com.ralronex.example.service;

import br.com.ralronex.adm.service.ParentRelationService;
import br.com.ralronex.example.domain.Solicitacao;

import org.springframework.stereotype.Service;

/**
 * The records that depend on a request, through every ChildRelationService of Solicitacao.
 */
@Service
public class SolicitacaoDependenciaService extends ParentRelationService<Solicitacao, Long> {
}

/*
 * Spring Data repository for ParametroSolicitacao with derived queries on codigo, entidade and
 * exercicio, used by ParametroSolicitacaoService.
 */
package br.com.ralronex.example.repository;

import br.com.ralronex.example.domain.ParametroSolicitacao;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ParametroSolicitacaoRepository extends JpaRepository<ParametroSolicitacao, Long> {

    /**
     * Derived query; Spring Data returns null when no row matches and throws
     * IncorrectResultSizeDataAccessException when several do.
     */
    ParametroSolicitacao findByCodigoAndEntidadeAndExercicio(Long codigo, Long entidade, Long exercicio);

    List<ParametroSolicitacao> findAllByEntidadeAndExercicio(Long entidade, Long exercicio);
}

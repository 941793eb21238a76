/*
 * Read-only PessoaSocio repository with one lookup by pessoa and function.
 */
package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.adm.unico.domain.PessoaSocio;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

public interface PessoaSocioRepository
    extends ReadOnlyRepository<PessoaSocio, Long>, RsqlRepository<PessoaSocio, Long> {

  /**
   * Returns the first match, unordered, or null when no row matches both values.
   */
  PessoaSocio findFirstByPessoaAndFuncao(Long pessoa, Long funcao);
}

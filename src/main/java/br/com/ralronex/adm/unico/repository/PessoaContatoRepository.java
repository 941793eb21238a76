/*
 * Read-only PessoaContato repository keyed by Long, also exposed through RsqlRepository, declaring
 * no queries of its own.
 */
package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.adm.unico.domain.PessoaContato;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

public interface PessoaContatoRepository
        extends ReadOnlyRepository<PessoaContato, Long>, RsqlRepository<PessoaContato, Long> {}

/*
 * PessoaEndereco entities keyed by Long, reachable only through the inherited ReadOnlyRepository
 * and RsqlRepository methods.
 */
package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.adm.unico.domain.PessoaEndereco;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

public interface PessoaEnderecoRepository
        extends ReadOnlyRepository<PessoaEndereco, Long>, RsqlRepository<PessoaEndereco, Long> {}

/*
 * Pessoa lookups: paged full-text search, optionally by person type, and matches on cnpjCpf as
 * entities or basic DTOs.
 */
package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.adm.unico.domain.Pessoa;
import br.com.ralronex.adm.unico.dto.PessoaBasicDTO;
import br.com.ralronex.core.enumerable.common.TipoPessoa;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface PessoaRepository extends ReadOnlyRepository<Pessoa, Long>, RsqlRepository<Pessoa, Long> {

  /**
   * Convenience overload that passes null as tipoPessoa to the three-argument search.
   */
  default Page<Pessoa> findByFullText(String text, Pageable page) {
    return findByFullText(text, null, page);
  }

  Page<Pessoa> findByFullText(
      @Param("text") String text, @Param("tipoPessoa") TipoPessoa tipoPessoa, Pageable page);

  List<Pessoa> findByCnpjCpf(String cnpjCpf);

  /**
   * Exact cnpjCpf match projected into id, cnpjCpf and nome, so no Pessoa entities are built.
   */
  @Query("select new br.com.ralronex.adm.unico.dto.PessoaBasicDTO(p.id, p.cnpjCpf, p.nome)"
  		+ " from Pessoa p where p.cnpjCpf = :cpf")
  List<PessoaBasicDTO> findBasicDTOByCnpjCpf(@Param("cpf") String cnpjCpf);
  
  /**
   * Same match as findByCnpjCpf but limited to rows whose inativo flag is false.
   */
  List<Pessoa> findByCnpjCpfAndInativoFalse(String cnpjCpf);
}

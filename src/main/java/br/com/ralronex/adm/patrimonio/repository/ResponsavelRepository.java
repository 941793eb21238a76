/*
 * Finds Responsavel records per entidade and by CPF.
 */
package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.Responsavel;
import br.com.ralronex.adm.repository.RsqlRepository;

import java.util.List;
import java.util.UUID;

public interface ResponsavelRepository extends RsqlRepository<Responsavel, UUID> {

    /**
     * Filters on entidade and ativo, sorted by nome.
     */
    List<Responsavel> findByEntidadeAndAtivoOrderByNomeAsc(Long entidade, Boolean ativo);
    boolean existsByEntidadeAndCpf(Long entidade, String cpf);
    /**
     * Searches across every entidade; it returns null when none match and throws when several do.
     */
    Responsavel findByCpf(String cpf);
}

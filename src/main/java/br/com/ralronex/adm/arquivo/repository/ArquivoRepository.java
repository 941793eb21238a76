/*
 * Spring Data JPA repository for Arquivo entities keyed by Long, with only the inherited CRUD and
 * paging methods.
 */
package br.com.ralronex.adm.arquivo.repository;

import br.com.ralronex.adm.arquivo.domain.Arquivo;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ArquivoRepository extends JpaRepository<Arquivo, Long> {


}

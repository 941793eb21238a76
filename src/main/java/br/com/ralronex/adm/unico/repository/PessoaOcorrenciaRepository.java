/*
 * Finds the restriction occurrence in force for a pessoa on a date, returning name and restriction
 * end as a DTO; read-only, without RsqlRepository.
 */
package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.unico.domain.PessoaOcorrencia;
import br.com.ralronex.adm.unico.dto.PessoaOcorrenciaDTO;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

import java.time.LocalDate;
import java.util.Optional;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface PessoaOcorrenciaRepository extends ReadOnlyRepository<PessoaOcorrencia, Long> {

	/**
	 * Keeps occurrences with status C, restriction control S, both dates set and the date inside
	 * the range, both ends inclusive; the subquery then keeps only those ending latest. Since nome
	 * comes from the one pessoa and every kept row shares that end date, distinct collapses them
	 * to at most one row, which suits Optional. Example: ranges 1–15 and 5–20 both cover day 10,
	 * the latest end is 20, giving (nome, 20); no covering range gives an empty Optional.
	 */
	@Query("select distinct new br.com.ralronex.adm.unico.dto.PessoaOcorrenciaDTO("
			+ "  poc.pessoa.nome,"
			+ "  poc.dataRestricaoFim as dataRestricao"
			+ "  )"
			+ "  from PessoaOcorrencia poc"
			+ "  where poc.pessoa.id = :pessoaId"
			+ "  and poc.status = 'C'"
			+ "  and poc.tipo.controlarestricao = 'S'"
			+ "  and poc.dataRestricaoInicio is not null"
			+ "  and poc.dataRestricaoFim is not null"
			+ "  and :dataValidacao between poc.dataRestricaoInicio and poc.dataRestricaoFim"
			+ "  and poc.dataRestricaoFim = (select max(poc99.dataRestricaoFim)"
			+ "                                 from PessoaOcorrencia poc99"
			+ "                                 where poc99.pessoa.id = :pessoaId"
			+ "                                 and poc99.status = 'C'"
			+ "                                  and poc99.tipo.controlarestricao = 'S'"
			+ "                                  and poc99.dataRestricaoInicio is not null"
			+ "                                  and poc99.dataRestricaoFim is not null"
			+ "                                  and :dataValidacao between poc99.dataRestricaoInicio and poc99.dataRestricaoFim) ")
	public Optional<PessoaOcorrenciaDTO> findUltimaOcorrenciaByPessoaAndData(@Param("pessoaId") Long pessoaId, @Param("dataValidacao") LocalDate dataValidacao);

}

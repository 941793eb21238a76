/*
 * Read-only queries over a pessoa's documents: listing, matching by type and number, and
 * validity-date checks.
 */
package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.repository.RsqlRepository;
import br.com.ralronex.adm.unico.domain.PessoaDocumento;
import br.com.ralronex.core.enumerable.common.TipoPessoa;
import br.com.ralronex.core.repository.support.ReadOnlyRepository;

import java.time.LocalDate;
import java.util.List;

public interface PessoaDocumentoRepository
        extends ReadOnlyRepository<PessoaDocumento, Long>, RsqlRepository<PessoaDocumento, Long> {

    List<PessoaDocumento> findAllByPessoaId(Long pessoaId);

    /**
     * Despite the findOne prefix, returns every document matching the pessoa, document id and
     * number, so the list may hold several.
     */
    List<PessoaDocumento> findOneByPessoaIdAndDocDocumentoIdAndDocNumeroDocumento(Long pessoaId,
                                                                              Long documentoId,
                                                                              String numeroDocumento);

    // Buscar documento da pessoa válido de acordo com a data
    PessoaDocumento findAllByPessoaIdAndDocDocumentoIdAndDocDataValidadeGreaterThanEqual(
            Long pessoaId, Long docDocumentoId, LocalDate docDataValidade);
    
    /**
     * True when the pessoa has any document whose validity date is strictly before the given date
     * and whose pessoa has the given tipoPessoa.
     */
    boolean existsByPessoaIdEqualsAndDocDataValidadeLessThanAndPessoaTipoPessoaEquals(
    		Long pessoaId, LocalDate docDataValidade, TipoPessoa tipoPessoa);

}

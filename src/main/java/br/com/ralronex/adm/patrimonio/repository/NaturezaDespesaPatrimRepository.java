/*
 * Reads NaturezaDespesa entries by code and by two permission flags.
 */
package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.NaturezaDespesa;
import br.com.ralronex.adm.repository.RsqlRepository;

import java.util.List;
import java.util.UUID;

public interface NaturezaDespesaPatrimRepository extends RsqlRepository<NaturezaDespesa, UUID> {

    /**
     * Compares the argument with the despesa property.
     */
    boolean existsByDespesa(String codigo);
    /**
     * Only entries whose permiteTombamento flag is true.
     */
    List<NaturezaDespesa> findAllByPermiteTombamentoTrue();
    /**
     * Only entries whose permiteMovimento flag is true.
     */
    List<NaturezaDespesa> findAllByPermiteMovimentoTrue();

}

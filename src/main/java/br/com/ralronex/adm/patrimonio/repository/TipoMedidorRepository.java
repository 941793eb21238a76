/*
 * Stores TipoMedidor entities keyed by UUID and finds one by its codigoTce.
 */
package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.TipoMedidor;
import br.com.ralronex.adm.repository.RsqlRepository;

import java.util.UUID;

public interface TipoMedidorRepository extends RsqlRepository<TipoMedidor, UUID> {

    /**
     * Returns null when no type has that code.
     */
    TipoMedidor findByCodigoTce(String codigoTce);
}

package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.FRCentroCusto;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * Paged searches by descricao or codigo and by usuario, split into estocador and consumidor variants.
 */
public interface FRCentroCustoRepositoryCustom {

    Page<FRCentroCusto> findAllEstocador(String descricaoOuCodigo, String usuario, Pageable pageable);
    Page<FRCentroCusto> findAllConsumidor(String descricaoOuCodigo, String usuario, Pageable pageable);

}

package br.com.ralronex.adm.patrimonio.repository;

import br.com.ralronex.adm.patrimonio.domain.FRCentroCusto;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * Paged searches by codigo and nome, split into estocador and consumidor variants.
 */
public interface FRCentroCustoRepositoryCustom {

    Page<FRCentroCusto> findAllEstocador(String codigo, String nome, Pageable pageable);
    Page<FRCentroCusto> findAllConsumidor(String codigo, String nome, Pageable pageable);

}

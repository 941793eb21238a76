/*
 * Runs one balance calculation through CalculoSaldoItemLicitacaoService from start to end: created
 * from filters, found again by those filters, processed, given two items, stripped of one and
 * deleted. The calculation id is built from the filter values. Every read after a write is polled
 * with Await.until, because a write may not be visible at once. Deleting the calculation also
 * leaves its item list empty.
 */
package br.com.ralronex.adm.saldoslicitacoes;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import br.com.ralronex.adm.Await;
import br.com.ralronex.adm.ProgramTest;
import br.com.ralronex.adm.saldoslicitacoes.domain.CalculoSaldoItemLicitacao;
import br.com.ralronex.adm.saldoslicitacoes.domain.CalculoSaldoItemLicitacaoFilters;
import br.com.ralronex.adm.saldoslicitacoes.domain.SaldoItemLicitacao;
import br.com.ralronex.adm.saldoslicitacoes.service.CalculoSaldoItemLicitacaoService;
import br.com.ralronex.core.exception.EloValidationException;

import java.time.LocalDate;
import java.util.Collection;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Job 17: a balance calculation kept in Redis, with its items.
 */
class CalculoSaldoItemLicitacaoServiceTest extends ProgramTest {

    @Autowired
    private CalculoSaldoItemLicitacaoService service;

    @Test
    void createsProcessesFindsChangesItemsAndDeletesACalculation() throws InterruptedException {
        CalculoSaldoItemLicitacaoFilters filters = new CalculoSaldoItemLicitacaoFilters();
        filters.setEntidadeId(917L);
        filters.setCentroCustoId(2L);
        filters.setCentroCustoComprasId(3L);
        filters.setDataInicial(LocalDate.of(2024, 1, 1));
        CalculoSaldoItemLicitacao calculo = service.create(filters);
        // The id joins a fixed namespace with the filter values, each behind its own marker:
        // entidade 917 as e917, centroCusto 2 as cc2, centroCustoCompras 3 as ccc3 and the start
        // date as dti2024-01-01.
        assertThat(calculo.getId()).isEqualTo("oxy-adm:no-tenant:adm:CALC_SALDO:e917cc2ccc3dti2024-01-01");

        // process takes the id of the calculation findByFilters returns, so the poll first waits
        // until the created calculation can be found.
        service.process(Await.until(() -> service.findByFilters(filters), c -> c.isPresent()).get().getId());
        // The poll waits until findById reports processed; the result must then be true.
        assertThat(Await.until(() -> service.findById(calculo.getId()), c -> c.getProcessed()).getProcessed()).isTrue();

        SaldoItemLicitacao caneta = item("Caneta");
        service.addItem(calculo, caneta);
        service.addItem(calculo, item("Lápis"));
        assertThat(Await.until(() -> service.findAllItensByCalculo(calculo), i -> i.size() == 2)).hasSize(2);
        // Removing the Caneta instance must leave exactly one item, whose descricao is Lápis.
        service.removeItem(calculo, caneta);
        Collection<SaldoItemLicitacao> left = Await.until(() -> service.findAllItensByCalculo(calculo), i -> i.size() == 1);
        assertThat(left).extracting(SaldoItemLicitacao::getDescricao).containsExactly("Lápis");

        service.delete(calculo);
        // After delete, findById throws EloValidationException instead of returning an empty
        // result.
        assertThatThrownBy(() -> service.findById(calculo.getId())).isInstanceOf(EloValidationException.class);
        assertThat(Await.until(() -> service.findAllItensByCalculo(calculo), i -> i.isEmpty())).isEmpty();
    }

    /**
     * Sets only descricao, which is the one field the assertions read back.
     */
    private static SaldoItemLicitacao item(String descricao) {
        SaldoItemLicitacao item = new SaldoItemLicitacao();
        item.setDescricao(descricao);
        return item;
    }
}

/*
 * Keeps the balance items of one calculation in a Redis set named by the calculation id, through
 * the Redisson client exposed by RedisService. Every operation obtains the set through getSet,
 * which also gives the set a 24-hour expiry when none is set yet. Adds, removes and deletes are
 * sent asynchronously, and their results are not awaited.
 */
package br.com.ralronex.adm.saldoslicitacoes.repository;

import br.com.ralronex.adm.saldoslicitacoes.domain.SaldoItemLicitacao;
import br.com.ralronex.adm.service.RedisService;

import java.time.Duration;
import java.util.Collection;

import org.redisson.api.RSet;
import org.springframework.stereotype.Component;

@Component
public class SaldoItemLicitacaoRepository {

    private final RedisService redisService;

    public SaldoItemLicitacaoRepository(RedisService redisService) {
        this.redisService = redisService;
    }

    public Collection<SaldoItemLicitacao> findAllByCalculoId(String calculoId) {
        return getSet(calculoId);
    }

    public void save(String calculoId, SaldoItemLicitacao saldoItemLicitacao) {
        if (saldoItemLicitacao == null) {
            throw new IllegalArgumentException("SaldoItemLicitacao não pode ser null.");
        }

        // The method returns without waiting for Redis to confirm the add.
        getSet(calculoId).addAsync(saldoItemLicitacao);
    }

    public void delete(String calculoId, SaldoItemLicitacao saldoItemLicitacao) {
        getSet(calculoId).removeAsync(saldoItemLicitacao);
    }

    public void deleteAllByCalculoId(String calculoId) {
        getSet(calculoId).deleteAsync();
    }

    private RSet<SaldoItemLicitacao> getSet(String id) {
        RSet<SaldoItemLicitacao> rSet = redisService.getClient().getSet(id);
        // expireIfNotSet leaves an existing TTL alone, so repeated calls do not push the expiry
        // past 24 hours from the first time it was set.
        rSet.expireIfNotSet(Duration.ofHours(24));
        return rSet;
    }

}

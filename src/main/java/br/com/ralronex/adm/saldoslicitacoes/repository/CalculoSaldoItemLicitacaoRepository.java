/*
 * Stores the metadata of a balance calculation in Redis under an id derived from its filters, with
 * a 24-hour expiry. generateId turns the filter values into a deterministic id, so equal filter
 * values map to the same entry. create writes a fresh unprocessed record, process marks it
 * processed, and findById reads it back only while shouldUseCached accepts it. The record lives at
 * the id plus ":infos", which leaves the bare id for the item set kept by
 * SaldoItemLicitacaoRepository.
 */
package br.com.ralronex.adm.saldoslicitacoes.repository;

import br.com.ralronex.adm.saldoslicitacoes.domain.CalculoSaldoItemLicitacao;
import br.com.ralronex.adm.saldoslicitacoes.domain.CalculoSaldoItemLicitacaoFilters;
import br.com.ralronex.adm.service.RedisService;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Optional;

import javax.validation.Valid;

import org.springframework.stereotype.Component;

@Component
public class CalculoSaldoItemLicitacaoRepository {

    private final RedisService redisService;
    private static final String REDIS_CATEGORY = "CALC_SALDO";
    private static final String INFOS_SUFFIX = ":infos";

    public CalculoSaldoItemLicitacaoRepository(RedisService redisService) {
        this.redisService = redisService;
    }

    public CalculoSaldoItemLicitacao create(CalculoSaldoItemLicitacaoFilters filters) {
        String id = generateId(filters);
        // New records start unprocessed, so findById returns them whatever their age until process
        // marks them.
        CalculoSaldoItemLicitacao calculo = new CalculoSaldoItemLicitacao(id, filters, LocalDateTime.now(), Boolean.FALSE);
        redisService.publishByFullKey(getCalculoKeyName(id), calculo, Duration.ofHours(24));
        return calculo;
    }

    public void process(String id) {
        findById(id).ifPresent(calculo -> {
            calculo.setProcessed(Boolean.TRUE);
            // Uses setAndKeepTLL instead of publishByFullKey, so no new 24-hour duration is passed
            // when the record is rewritten.
            redisService.setAndKeepTLL(getCalculoKeyName(id), calculo);
        });
    }

    public String generateId(@Valid CalculoSaldoItemLicitacaoFilters filters) {
        // Entity, cost centre and purchasing cost centre are read without null checks and follow
        // fixed prefixes; for example ids 1, 2, 3 with item 4 and somenteVigente true build
        // "e1cc2ccc3i4sv" before the optional date and month parts.
        StringBuilder redisId = new StringBuilder()
            .append("e".concat(filters.getEntidadeId().toString()))
            .append("cc".concat(filters.getCentroCustoId().toString()))
            .append("ccc".concat(filters.getCentroCustoComprasId().toString()));

        appendIfNotNull(redisId, "i", filters.getItemId());

        // Only a TRUE flag adds "sv", so null and false produce the same id.
        Optional.ofNullable(filters.getSomenteVigente()).filter(Boolean.TRUE::equals).ifPresent(aBoolean -> redisId.append("sv"));

        appendIfNotNull(redisId, "dti", filters.getDataInicial());
        appendIfNotNull(redisId, "dtf", filters.getDataFinal());
        appendIfNotNull(redisId, "min", filters.getMesesQtdeMinima());
        appendIfNotNull(redisId, "max", filters.getMesesQtdeMaxima());
        appendIfNotNull(redisId, "pp", filters.getMesesPontoPedido());

        return redisService.getKey(REDIS_CATEGORY, redisId.toString());
    }

    public Optional<CalculoSaldoItemLicitacao> findById(String id) {
        return redisService.<CalculoSaldoItemLicitacao>retrieveByFullKey(getCalculoKeyName(id))
            .filter(this::shouldUseCached);
    }

    public void delete(String id) {
        redisService.deleteByFullKey(getCalculoKeyName(id));
    }

    private String getCalculoKeyName(String id) {
        return id + INFOS_SUFFIX;
    }

    private boolean shouldUseCached(CalculoSaldoItemLicitacao calculo) {
        LocalDateTime oneHourAgo = LocalDateTime.now().minusHours(1);
        // A processed result is reused only if it was created less than an hour ago, while an
        // unprocessed one is always returned; for example a record created at 10:00 and then
        // processed is filtered out from 11:00 on.
        return !calculo.getProcessed() || calculo.getCreatedAt().isAfter(oneHourAgo);
    }

    private void appendIfNotNull(StringBuilder sb, String prefix, Object value) {
        Optional.ofNullable(value)
            .ifPresent(v -> sb.append(prefix).append(v));
    }

}

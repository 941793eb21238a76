/*
 * Coordinates a balance calculation's metadata record and its item set, which share the id
 * produced from the filters. Callers create a calculation, add or remove items against it, mark it
 * processed, and later look it up by id or by the same filters. Deleting through either path
 * clears both the item set and the record.
 */
package br.com.ralronex.adm.saldoslicitacoes.service;

import br.com.ralronex.adm.saldoslicitacoes.domain.CalculoSaldoItemLicitacao;
import br.com.ralronex.adm.saldoslicitacoes.domain.CalculoSaldoItemLicitacaoFilters;
import br.com.ralronex.adm.saldoslicitacoes.domain.SaldoItemLicitacao;
import br.com.ralronex.adm.saldoslicitacoes.repository.CalculoSaldoItemLicitacaoRepository;
import br.com.ralronex.adm.saldoslicitacoes.repository.SaldoItemLicitacaoRepository;
import br.com.ralronex.core.exception.EloValidationException;

import java.util.Collection;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class CalculoSaldoItemLicitacaoService {

    private final SaldoItemLicitacaoRepository itemRepository;
    private final CalculoSaldoItemLicitacaoRepository repository;

    public CalculoSaldoItemLicitacao create(CalculoSaldoItemLicitacaoFilters filters) {
        String id = repository.generateId(filters);
        // Clearing any earlier calculation with the same filters first means a rerun starts from
        // an empty item set instead of mixing old and new items.
        delete(id);

        return repository.create(filters);
    }

    public void process(String id) {
        repository.process(id);
    }

    public CalculoSaldoItemLicitacao findById(String id) {
        // An absent record and a stale one (processed and created over an hour ago) both end in
        // EloValidationException.
        return repository.findById(id).orElseThrow(() -> new EloValidationException(String.format("Calculo %s não encontrado!", id)));
    }

    public Optional<CalculoSaldoItemLicitacao> findByFilters(CalculoSaldoItemLicitacaoFilters filters) {
        String id = repository.generateId(filters);

        // Recomputes the id from the filters, so equal filters find the calculation created with
        // them; the result is empty when that calculation is missing or stale.
        return repository.findById(id);
    }

    public Collection<SaldoItemLicitacao> findAllItensByCalculo(CalculoSaldoItemLicitacao calculo) {
        return itemRepository.findAllByCalculoId(calculo.getId());
    }

    public void addItem(CalculoSaldoItemLicitacao calculo, SaldoItemLicitacao saldoItemLicitacao) {
        itemRepository.save(calculo.getId(), saldoItemLicitacao);
    }

    public void removeItem(CalculoSaldoItemLicitacao calculo, SaldoItemLicitacao saldoItemLicitacao) {
        itemRepository.delete(calculo.getId(), saldoItemLicitacao);
    }

    public void delete(CalculoSaldoItemLicitacao calculo) {
        delete(calculo.getId());
    }

    private void delete(String calculoId) {
        // The items are removed first, then the metadata record.
        itemRepository.deleteAllByCalculoId(calculoId);
        repository.delete(calculoId);
    }

}

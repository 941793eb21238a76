/*
 * Registers CalculoSaldoItemLicitacaoRepository, SaldoItemLicitacaoRepository and
 * CalculoSaldoItemLicitacaoService as beans via @Import, so the context creates these three
 * classes even when their packages are not scanned.
 */
package br.com.ralronex.adm.config;

import br.com.ralronex.adm.saldoslicitacoes.repository.CalculoSaldoItemLicitacaoRepository;
import br.com.ralronex.adm.saldoslicitacoes.repository.SaldoItemLicitacaoRepository;
import br.com.ralronex.adm.saldoslicitacoes.service.CalculoSaldoItemLicitacaoService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

@Slf4j
@Configuration
@Import({CalculoSaldoItemLicitacaoRepository.class, SaldoItemLicitacaoRepository.class, CalculoSaldoItemLicitacaoService.class})
public class CalculoSaldoItemLicitacaoConfiguration {
}

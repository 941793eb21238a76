package br.com.ralronex.adm.saldoslicitacoes.domain;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One balance calculation, kept in Redis under its id; its items are kept apart, in a set under
 * the same id.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class CalculoSaldoItemLicitacao {

    private String id;

    private CalculoSaldoItemLicitacaoFilters filters;

    private LocalDateTime createdAt;

    private Boolean processed;
}

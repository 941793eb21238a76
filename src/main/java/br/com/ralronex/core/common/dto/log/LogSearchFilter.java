/*
 * Holds the criteria for searching audit logs, bound from request parameters by Spring. Bean
 * validation requires the start and end dates, which are parsed in ISO yyyy-MM-dd form; the other
 * criteria carry no @NotNull and may stay null.
 */
package br.com.ralronex.core.common.dto.log;

import br.com.ralronex.console.dto.Modulo;
import br.com.ralronex.core.jpa.hibernate.envers.RevisionTipoEvento;
import br.com.ralronex.core.metamodel.annotation.Caption;

import java.time.LocalDate;

import javax.validation.constraints.NotNull;

import org.springframework.format.annotation.DateTimeFormat;

public record LogSearchFilter(
    @NotNull @Caption("Data Início") @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) LocalDate dataInicio,
    @NotNull @Caption("Data Fim") @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) LocalDate dataFim,
    @Caption("Módulo") Modulo modulo,
    @Caption("Usuário") String usuario,
    @Caption("Tabela") String tabela,
    @Caption("Revisão") Long revisao,
    @Caption("Tipo Evento") RevisionTipoEvento tipoEvento
) {  }

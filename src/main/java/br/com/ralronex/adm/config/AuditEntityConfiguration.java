/*
 * Declares an AuditListener bean built with whichever UsuarioLogadoService bean the context
 * provides.
 */
package br.com.ralronex.adm.config;

import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.service.UsuarioLogadoService;

import org.springframework.context.annotation.Bean;

public class AuditEntityConfiguration {

  @Bean
  public AuditListener auditListener(UsuarioLogadoService usuarioLogadoService) {
    return new AuditListener(usuarioLogadoService);
  }
}

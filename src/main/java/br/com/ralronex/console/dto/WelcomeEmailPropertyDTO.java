/*
 * Carries a tenant's email subject, text and HTML templates, plus two Boolean flags that may be
 * null.
 */
package br.com.ralronex.console.dto;

import lombok.Data;

@Data
public class WelcomeEmailPropertyDTO {
  private String tenant;
  private Boolean externo;
  private Boolean enabled;
  private String subject;
  private String templateText;
  private String templateHtml;
}

/*
 * Scans the dynamic-report service and resource packages for Spring components.
 */
package br.com.ralronex.adm.relatoriosdinamicos;

import org.springframework.context.annotation.ComponentScan;

@ComponentScan(basePackages = {"br.com.ralronex.adm.relatoriosdinamicos.service",
        "br.com.ralronex.adm.relatoriosdinamicos.resource"})
public class RelatoriosDinamicosConfiguration {
}

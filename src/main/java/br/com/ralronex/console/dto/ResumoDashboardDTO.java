/*
 * Mutable dashboard summary with user counts, an access count for a period and an access-per-user
 * ratio; Lombok generates accessors, equality, a no-argument constructor and toString.
 */
package br.com.ralronex.console.dto;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@NoArgsConstructor
@Setter
@EqualsAndHashCode
@ToString
public class ResumoDashboardDTO {
    private long usuariosCadastrados;
    private long usuariosAtivos;
    private long acessosPorPeriodo;
    /**
     * The three-argument constructor leaves this at 0.0, so it keeps that value until its setter
     * is called.
     */
    private double acessosPeriodoPorUsuariosCadastrados;

    public ResumoDashboardDTO( long usuariosCadastrados, long usuariosAtivos, long acessosPorPeriodo) {
        this.usuariosCadastrados = usuariosCadastrados;
        this.usuariosAtivos = usuariosAtivos;
        this.acessosPorPeriodo = acessosPorPeriodo;

    }
}

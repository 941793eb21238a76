/*
 * Carries one labelled user count for statistics; the two-argument constructor leaves percentual
 * null until its setter fills it.
 */
package br.com.ralronex.console.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class EstatisticaUsuarioDTO {
	
	private String label;
	private long quantidadeUsuarios;
	private String percentual;
	
	public EstatisticaUsuarioDTO(String label, long quantidadeUsuarios) {
		this.label = label;
		this.quantidadeUsuarios = quantidadeUsuarios;
	}

}
